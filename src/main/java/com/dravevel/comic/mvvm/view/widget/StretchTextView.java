/*
 * A text view whose text can be shown collapsed or expanded. It keeps a collapsed string and an
 * expanded spannable, and switches between them on click when collapsible is set. It measures text
 * with its own Paint, sized like the view's text. The constructor registers a pre-draw listener
 * built with this view.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import app.track.ClickTracker;
import app.view.widget.listener.StretchTextPreDrawListener;
import com.dravevel.comic.R;

public final class StretchTextView extends AppCompatTextView implements View.OnClickListener {
    public int maxLines;
    public String suffix;
    public int suffixColor;
    public int suffixImage;
    public boolean collapsible;
    public boolean expanded;
    public String collapsedText;
    public SpannableString expandedText;
    public Paint paint;

    public final void setContent(  final String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // setText is skipped when the same string is set again, which avoids a needless relayout.
        if (collapsedText == null || !Intrinsics.areEqual(collapsedText, s)) {
            collapsedText = s;
            this.setText(collapsedText);
        }

    }

    public final void setMax(int maxLines) {
        this.maxLines = maxLines;
    }

    public final void setSuffix(  String suffix) {
        this.suffix = suffix;
    }

    public final void setSuffixColor(int suffixColor) {
        this.suffixColor = suffixColor;
    }

    public final void setSuffixImage(int suffixImage) {
        this.suffixImage = suffixImage;
    }

    // Drops trailing characters until the text fits the given width
    public final String ellipsize( String s,   float w) {
        Paint textPaint = paint;
        Intrinsics.checkNotNull(textPaint);
        String result = s;
        // Recurses one character at a time: each call drops the last character and measures again,
        // so the recursion depth equals the number of characters removed.
        return textPaint.measureText(s) > w ? this.ellipsize(s.substring(0, s.length() - 1), w) : result;
    }

    @Override
    public void onClick(  View v) {
        ClickTracker.trackClick(v);
        Intrinsics.checkNotNullParameter(v, "v");
        // Does nothing unless collapsible; otherwise flips expanded and shows the stored text
        // chosen by the flag's previous value.
        if (collapsible) {
            if (expanded) {
                expanded = false;
                this.setText(expandedText);
            } else {
                expanded = true;
                this.setText(collapsedText);
            }
        }

    }

    public StretchTextView(  final Context context,   AttributeSet attrs) {
        super(context, attrs);
        maxLines = 3;
        suffix = "全文";
        // Holds a colour resource ID, not a resolved colour.
        suffixColor = R.color.stretch_suffix_default;
        Intrinsics.checkNotNull(context);
        paint = new Paint();
        Paint textPaint = paint;
        Intrinsics.checkNotNull(textPaint);
        // Copies the view's text size at construction, so measurements match the displayed text
        // only while that size stays unchanged.
        textPaint.setTextSize(this.getTextSize());
        this.getViewTreeObserver().addOnPreDrawListener(new StretchTextPreDrawListener(this));
        this.setOnClickListener(this);
    }
}
