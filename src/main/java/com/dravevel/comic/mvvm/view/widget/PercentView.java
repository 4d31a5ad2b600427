/*
 * Draws a horizontal progress bar: a full-width rounded track, plus, when position is above zero,
 * a rounded filled bar proportional to position / maxValue. The percentage label is drawn
 * right-aligned inside the bar when it fits. onMeasure sets the stroke width to 17 dp and makes
 * the height at least that, and onDraw centres everything on the vertical middle, so drawing
 * depends on a prior measure pass. setPosition stores the value and requests a redraw.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class PercentView extends View {
    public int viewWidth;
    public int viewHeight;
    /**
     * Thickness of the track and bar in pixels, set in onMeasure; it is also the diameter of their
     * round ends.
     */
    public int strokeWidth;
    public int textSize;
    /**
     * The value that fills the bar completely; with 100, position reads as a percentage.
     */
    public int maxValue;
    public int position;
    public int trackColor;
    public int barColor;
    public int suffixColor;
    public Paint paint;

    public PercentView(  final Context context,   final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        paint = new Paint();
        paint.setAntiAlias(true);
        this.trackColor = ContextCompat.getColor(context, R.color.percent_track);
        this.barColor = ContextCompat.getColor(context, R.color.accent);
        this.suffixColor = ContextCompat.getColor(context, R.color.accent);
        Resources resources = context.getResources();
        // The label size is 10 dp converted to pixels.
        this.textSize = (int)(10 * resources.getDisplayMetrics().density);
        this.maxValue = 100;
        this.position = 0;
    }

    @Override
    public void onDraw(  Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawColor(0);
        Paint currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        currentPaint.setStrokeWidth((float)strokeWidth);
        currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        currentPaint.setColor(trackColor);
        // The track's ends are inset by half a stroke so the round end caps fit inside the width.
        float trackEndX = (float)viewWidth - (float)strokeWidth / 2.0F;
        float centerY = (float)viewHeight / 2.0F;
        float coordinate = (float)strokeWidth / 2.0F;
        Paint drawPaint = paint;
        Intrinsics.checkNotNull(drawPaint);
        // A circle of radius strokeWidth / 2 at each end rounds the line's square ends.
        canvas.drawCircle(coordinate, centerY, (float)strokeWidth / 2.0F, drawPaint);
        coordinate = (float)viewHeight / 2.0F;
        float radius = (float)strokeWidth / 2.0F;
        drawPaint = paint;
        Intrinsics.checkNotNull(drawPaint);
        canvas.drawCircle(trackEndX, coordinate, radius, drawPaint);
        float lineStartX = (float)strokeWidth / 2.0F;
        float lineY = (float)viewHeight / 2.0F;
        Paint linePaint = paint;
        Intrinsics.checkNotNull(linePaint);
        canvas.drawLine(lineStartX, lineY, trackEndX, (float)viewHeight / 2.0F, linePaint);
        if (position > 0) {
            currentPaint = paint;
            Intrinsics.checkNotNull(currentPaint);
            currentPaint.setColor(barColor);
            // Bar length is proportional to position, minus half a stroke for the end cap. With
            // viewWidth 300, maxValue 100, position 50 and strokeWidth 34, the bar ends at 150 -
            // 17 = 133.
            float barEndX = 1.0F * (float)viewWidth / (float)maxValue * (float)position - (float)strokeWidth / 2.0F;
            float barY = (float)viewHeight / 2.0F;
            float barStartX = (float)strokeWidth / 2.0F;
            drawPaint = paint;
            Intrinsics.checkNotNull(drawPaint);
            canvas.drawCircle(barStartX, barY, (float)strokeWidth / 2.0F, drawPaint);
            barY = (float)viewHeight / 2.0F;
            drawPaint = paint;
            Intrinsics.checkNotNull(drawPaint);
            canvas.drawCircle(barEndX, barY, (float)strokeWidth / 2.0F, drawPaint);
            barStartX = (float)strokeWidth / 2.0F;
            barY = (float)viewHeight / 2.0F;
            Paint barLinePaint = paint;
            Intrinsics.checkNotNull(barLinePaint);
            canvas.drawLine(barStartX, barY, barEndX, (float)viewHeight / 2.0F, barLinePaint);
            currentPaint = paint;
            Intrinsics.checkNotNull(currentPaint);
            currentPaint.setTextSize((float)textSize);
            String text = String.valueOf(position) + "%";
            drawPaint = paint;
            Intrinsics.checkNotNull(drawPaint);
            float textW = drawPaint.measureText(text);
            // Draw the percentage only when it fits inside the filled bar
            if (barEndX > (float)strokeWidth / 2.0F + textW) {
                currentPaint = paint;
                Intrinsics.checkNotNull(currentPaint);
                currentPaint.setColor(suffixColor);
                currentPaint = paint;
                Intrinsics.checkNotNull(currentPaint);
                Paint.FontMetrics fontMetrics = currentPaint.getFontMetrics();
                float bottom = fontMetrics.bottom;
                // Centres the text vertically: top is negative, so viewHeight / 2 - (bottom + top)
                // / 2 puts the middle of the glyph box on the bar's centre line.
                float baseline = (float)viewHeight / 2.0F - (bottom - (bottom - fontMetrics.top) / (float)2);
                drawPaint = paint;
                Intrinsics.checkNotNull(drawPaint);
                // Right-aligned, so the label ends where the bar's rounded end is centred.
                canvas.drawText(text, barEndX - textW, baseline, drawPaint);
            }
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "context");
        Resources resources = viewContext.getResources();
        // The stroke is 17 dp in pixels and is recomputed on every measure.
        strokeWidth = (int)(17 * resources.getDisplayMetrics().density);
        // -2 is WRAP_CONTENT, which makes the height exactly one stroke; any other height smaller
        // than the stroke is raised to it. setMeasuredDimension is needed because super has
        // already stored the unadjusted size.
        if (this.getLayoutParams().height == -2) {
            viewHeight =strokeWidth;
            this.setMeasuredDimension(viewWidth, viewHeight);
        } else if (viewHeight < strokeWidth) {
            viewHeight = strokeWidth;
            this.setMeasuredDimension(viewWidth, viewHeight);
        }

    }

    /**
     * There is no invalidate here, so a new colour shows at the next redraw.
     */
    public final void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public final void setPosition(int position) {
        this.position = position;
        this.invalidate();
    }
}
