/*
 * Shows one centred line of text that swaps in with a slide-up and fade, and acts as its own
 * factory to build the two TextViews the switcher alternates between. A Handler, created as the
 * view is built, reacts to messages whose what is 1 by advancing currentIndex through nextIndex
 * and setting a newly generated line, which the switcher animates in while the old line leaves.
 * The Timer and TimerTask fields are only read and cleared here, in cancelTimer.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.R;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;

public final class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    public float textSize;
    public int textColor;
    /**
     * Starts at -1 so the first nextIndex call returns 0.
     */
    public int currentIndex = -1;

    public TextView textView;

    public static final int initialIndex = 0;
    public List<String> data;
    public Timer timer;
    public TimerTask timerTask;
    public final Context context;

    public final TextView getTextView() {
        return this.textView;
    }

    @Override
    public View makeView() {
        // The switcher calls this once per child, so textView ends up holding the most recently
        // made child. Gravity 17 is Gravity.CENTER, -1 is MATCH_PARENT and text size unit 1 is
        // dip.
        this.textView = new TextView(this.context);
        TextView view = this.textView;
        view.setTextColor(ContextCompat.getColor(this.context, R.color.text_switch_item));
        view = this.textView;
        view.setGravity(17);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        params.gravity = 17;
        view = this.textView;
        view.setTextSize(1, 12.0F);
        view = this.textView;
        view.setLayoutParams(params);
        return this.textView;
    }

    public final void setData(List<String> data) {
        this.data = data;
    }

    public final void setTextView(TextView textView) {
        this.textView = textView;
    }

    public TextSwitchView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be assigned before setFactory, because setFactory calls makeView at once and
        // makeView reads context.
        this.context = context;
        this.setForegroundGravity(17);
        this.setFactory(this);
        // The incoming text rises from 100 px below while fading in, and the outgoing text moves
        // 100 px up while fading out, each over 2000 ms.
        TranslateAnimation translateIn = new TranslateAnimation(0.0F, 0.0F, 100.0F, 0.0F);
        TranslateAnimation translateOut = new TranslateAnimation(0.0F, 0.0F, 0.0F, -100.0F);
        AlphaAnimation alphaIn = new AlphaAnimation(0.0F, 1.0F);
        AlphaAnimation alphaOut = new AlphaAnimation(1.0F, 0.0F);
        AnimationSet inSet = new AnimationSet(true);
        inSet.addAnimation(translateIn);
        inSet.addAnimation(alphaIn);
        inSet.setDuration(2000L);
        AnimationSet outSet = new AnimationSet(true);
        outSet.addAnimation(translateOut);
        outSet.addAnimation(alphaOut);
        outSet.setDuration(2000L);
        this.setInAnimation(inSet);
        this.setOutAnimation(outSet);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextSwitchView);
        this.textColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.tab_selected));
        // getDimension yields pixels, so the loop below uses unit 0 (px), which replaces the 12
        // dip set in makeView.
        this.textSize = typedArray.getDimension(1, 12.0F);
        // The factory made two children; both take the colour and size, so alternate texts match.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(this.textColor);
            ((TextView) getChildAt(i)).setTextSize(0, this.textSize);
        }
    }

    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                currentIndex = nextIndex();
                TextSwitcher switcher = TextSwitchView.this;
                // Random masked user number and membership type for the marquee
                List<String> numberPrefixes = CollectionsKt.listOf("189", "157", "166", "187", "186", "175");
                List<String> memberships = CollectionsKt.listOf("永久会员", "永久会员", "永久会员", "一年会员", "一年会员", "半年会员");
                String numberPrefix = CollectionsKt.random(numberPrefixes, Random.Default);
                StringBuilder builder = new StringBuilder("用户").append(numberPrefix).append("****");
                // Four distinct random digits
                StringBuilder digits = new StringBuilder();
                // The range 0..9 is inclusive, giving ten candidates; a digit already present is
                // discarded and drawn again, so the loop ends with four distinct digits. Example:
                // draws 3, 7, 3, 1, 0 give "3710", and the line reads 用户189****3710开通了 followed by
                // the membership.
                while (digits.toString().length() < 4) {
                    int digit;
                    try {
                        digit = RandomKt.nextInt(Random.Default, new IntRange(0, 9));
                    } catch (IllegalArgumentException e) {
                        throw new NoSuchElementException(e.getMessage());
                    }
                    String digitText = String.valueOf(digit);
                    if (digits.indexOf(digitText) < 0) {
                        digits.append(digitText);
                    }
                }
                // Three of the six entries are the same, so that type is chosen half the time, the
                // second type a third and the last a sixth.
                String membership = CollectionsKt.random(memberships, Random.Default);
                switcher.setText(builder.append(digits.toString()).append("开通了").append(membership).toString());
            }
        }
    };

    public final int nextIndex() {
        int index = this.currentIndex + 1;
        if (this.data != null) {
            List<String> list = this.data;
            Objects.requireNonNull(list);
            // Wraps past the end: with three items and currentIndex 2, index 3 becomes 0. When
            // data is null the index just keeps growing.
            if (index > list.size() - 1) {
                list = this.data;
                Objects.requireNonNull(list);
                index -= list.size();
            }
        }

        return index;
    }

    public final void cancelTimer() {
        Timer timer = this.timer;
        if (timer != null) {
            timer.purge();
            timer.cancel();
            TimerTask task = this.timerTask;
            // Whenever timer is set, timerTask must be set too, or this throws after the timer is
            // already cancelled.
            Objects.requireNonNull(task);
            task.cancel();
            this.timerTask = null;
        }

        // Both fields end up null, so a second call does nothing.
        this.timer = null;
    }
}
