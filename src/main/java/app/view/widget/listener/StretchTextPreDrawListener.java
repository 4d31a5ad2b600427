/*
 * Collapses a StretchTextView to maxLines just before it is drawn, ending the text with an
 * ellipsis and either a coloured text suffix or a small inline image. It reads the view's current
 * Layout to find the last allowed line, rebuilds the string from collapsedText, stores it in
 * expandedText, shows it and sets collapsible. Nothing happens while expanded is true or the text
 * already fits.
 */
package app.view.widget.listener;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.mvvm.view.widget.StretchTextView;

import app.core.util.text.MessageUtils;
import kotlin.jvm.internal.Intrinsics;
import android.text.Spanned;

public final class StretchTextPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final StretchTextView textView;

    public StretchTextPreDrawListener(StretchTextView StretchTextView) {
        this.textView = StretchTextView;
    }

    @Override
    public final boolean onPreDraw() {
        // Cut the text after the last allowed line and end it with "..." plus a text or image suffix
        if (!this.textView.expanded && this.textView.getLineCount() > this.textView.maxLines) {
            int startIndex = this.textView.getLayout().getLineStart(this.textView.maxLines - 1);
            int endIndex = this.textView.getLayout().getLineEnd(this.textView.maxLines - 1);
            int maxWidth = (this.textView.getWidth() - this.textView.getPaddingStart()) - this.textView.getPaddingEnd();
            String lastLineText = this.textView.collapsedText;
            Intrinsics.checkNotNull(lastLineText);
            lastLineText = lastLineText.substring(startIndex, endIndex);
            Intrinsics.checkNotNullExpressionValue(lastLineText, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
            // Dropping the newline keeps the last line from breaking before the suffix.
            lastLineText = lastLineText.replace("\n", "");
            // suffixImage 0 means no image resource, so the text suffix is used.
            if (this.textView.suffixImage == 0) {
                String suffix = MessageUtils.newBuilder("...").append(this.textView.suffix).toString();
                Paint paint = this.textView.paint;
                Intrinsics.checkNotNull(paint);
                // Room is reserved for the suffix plus one space, so the shortened line, the dots
                // and the suffix share one line.
                lastLineText = this.textView.ellipsize(lastLineText, ((float) maxWidth) - paint.measureText(suffix + " "));
                String substring = this.textView.collapsedText;
                Intrinsics.checkNotNull(substring);
                substring = substring.substring(0, startIndex);
                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String str = substring + lastLineText + suffix;
                this.textView.expandedText = new SpannableString(str);
                String str2 = this.textView.suffix;
                Intrinsics.checkNotNull(str2);
                // lastIndexOf picks the appended copy even if the same suffix text also occurs
                // earlier in the content.
                int suffixStart = str.lastIndexOf(str2);
                SpannableString spannableString = this.textView.expandedText;
                Intrinsics.checkNotNull(spannableString);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this.textView.getContext(), this.textView.suffixColor));
                String str3 = this.textView.suffix;
                Intrinsics.checkNotNull(str3);
                spannableString.setSpan(colorSpan, suffixStart, str3.length() + suffixStart, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                Paint paint2 = this.textView.paint;
                Intrinsics.checkNotNull(paint2);
                // Here the reserved width covers the dots, an ideographic space and a plain space;
                // the ideographic space is the full-width placeholder the image span later covers.
                lastLineText = this.textView.ellipsize(lastLineText, ((float) maxWidth) - paint2.measureText("...\u3000 "));
                String substring2 = this.textView.collapsedText;
                Intrinsics.checkNotNull(substring2);
                substring2 = substring2.substring(0, startIndex);
                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                String str4 = substring2 + lastLineText + "...\u3000";
                this.textView.expandedText = new SpannableString(str4);
                Drawable drawable = this.textView.getResources().getDrawable(this.textView.suffixImage);
                Intrinsics.checkNotNullExpressionValue(drawable, "drawable");
                // Scale the image so that its longer side matches the text size
                float scale;
                // Both branches keep the aspect ratio: a 48 x 24 drawable with text size 36 gives
                // scale 48/36 ≈ 1.33 and bounds 36 x 18.
                if (drawable.getMinimumWidth() > drawable.getMinimumHeight()) {
                    scale = drawable.getMinimumWidth() / this.textView.getTextSize();
                    drawable.setBounds(0, 0, (int) this.textView.getTextSize(), (int) (((float) drawable.getMinimumHeight()) / scale));
                } else {
                    scale = drawable.getMinimumHeight() / this.textView.getTextSize();
                    drawable.setBounds(0, 0, (int) (((float) drawable.getMinimumWidth()) / scale), (int) this.textView.getTextSize());
                }
                ImageSpan imageSpan = new ImageSpan(drawable);
                SpannableString spannableString2 = this.textView.expandedText;
                Intrinsics.checkNotNull(spannableString2);
                // The span covers only the final character, the placeholder space, so the image
                // sits right after the dots.
                spannableString2.setSpan(imageSpan, str4.length() - 1, str4.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // Setting the text triggers a new layout; once the shortened text fits within maxLines
            // the condition above fails and later passes leave it alone. Returning true lets the
            // current frame draw.
            this.textView.setText(this.textView.expandedText);
            this.textView.collapsible = true;
        }
        return true;
    }
}
