/*
 * Shows a drawable inside text, centred vertically on the text and shifted right by a left margin.
 * getSize reports the width and, when asked, line metrics as tall as the drawable; draw translates
 * the canvas so the drawable's middle meets the middle of the text.
 */
package app.view.widget.listener;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import kotlin.jvm.internal.Intrinsics;

public final class CenterImageSpan extends ImageSpan {
    public final int marginLeft;

    public CenterImageSpan(Drawable drawable, int marginLeft, int marginRight, int marginTop) {
        super(drawable);
        Intrinsics.checkNotNull(drawable);
        // The stored margin is 0 whenever bit value 2 is set in marginTop (for example 2 or 3),
        // and marginLeft otherwise.
        this.marginLeft = (marginTop & 2) != 0 ? 0 : marginLeft;
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Drawable drawable = getDrawable();
        Intrinsics.checkNotNullExpressionValue(drawable, "d");
        Rect bounds = drawable.getBounds();
        // Sets ascent and descent so the line spans exactly the drawable height. With a drawable
        // 40 tall and a font 32 tall: top = -(20 + 8) = -28 and bottom = 20 - 8 = 12.
        if (fontMetricsInt != null) {
            FontMetricsInt fontMetricsInt2 = paint.getFontMetricsInt();
            int fontHeight = fontMetricsInt2.bottom - fontMetricsInt2.top;
            int drawableHeight = bounds.bottom - bounds.top;
            int halfDrawableHeight = drawableHeight / 2;
            int quarterFontHeight = fontHeight / 4;
            int bottom = halfDrawableHeight - quarterFontHeight;
            int top = -(halfDrawableHeight + quarterFontHeight);
            fontMetricsInt.top = top;
            fontMetricsInt.ascent = top;
            fontMetricsInt.bottom = bottom;
            fontMetricsInt.descent = bottom;
        }
        return bounds.right + this.marginLeft;
    }

    // Draws the drawable vertically centred on the text line
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Drawable drawable = getDrawable();
        FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        float left = x + (float) this.marginLeft;
        // This is the midpoint between ascent and descent around baseline y: with y 100, ascent
        // -30 and descent 8, it is (8 + 200 - 30) / 2 = 89. A drawable with bottom 40 is then
        // drawn from 69 to 109.
        int centerY = (fontMetricsInt.descent + y + y + fontMetricsInt.ascent) / 2;
        Intrinsics.checkNotNullExpressionValue(drawable, "b");
        int drawableBottom = drawable.getBounds().bottom;
        // save and restore keep the translation from affecting anything drawn after this span.
        canvas.save();
        canvas.translate(left, centerY - drawableBottom / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
