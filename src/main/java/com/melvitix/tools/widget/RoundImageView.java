/*
 * Draws an image view clipped to a circle or to a rounded rectangle with separate corner radii,
 * with an optional border along the shape's inner edge. The constructor reads shape and border
 * settings from layout attributes into fields and configures the border paint. onSizeChanged
 * records the size that onDraw uses for the layer and the shape. onDraw renders the image into an
 * offscreen layer, strokes the border, then erases every pixel outside the shape.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import com.melvitix.tools.R;

import app.compat.widget.CompatImageView;

/**
 * 圆图和圆角图片
 */
public final class RoundImageView extends CompatImageView {

    /**
     * Set only by onSizeChanged, so both stay zero until the view is first sized, and the layer
     * and shape are empty until then.
     */
    public int viewWidth;
    public int viewHeight;
    public final Path clipPath = new Path();
    public final Paint borderPaint = new Paint();
    public boolean circle = true; // 是否显示为圆形，如果为圆形则设置的圆角无效
    public float radius;// 圆角的弧度
    public float radiusTopLeft;
    public float radiusTopRight;
    public float radiusBottomLeft;
    public float radiusBottomRight;
    public float borderWidth; // 边框线宽度
    public int borderColor = Color.WHITE; // 边框线颜色；默认白色
    /**
     * Eight values, an x and a y radius per corner in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects; onDraw refills them on every draw.
     */
    public final float[] radii = new float[]{0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f, 0.f};
    public RectF rect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView2);
            // When attributes are given, circle defaults to false; the field's initial true only
            // remains when attrs is null.
            circle = array.getBoolean(R.styleable.RoundImageView2_round_is_circle, false);
            radius = array.getDimension(R.styleable.RoundImageView2_round_radius, 0);
            // Each corner falls back to round_radius, e.g. radius 8 with only top_left set to 0
            // gives three corners of 8 and a square top-left.
            radiusTopLeft = array.getDimension(R.styleable.RoundImageView2_round_radius_top_left, radius);
            radiusTopRight = array.getDimension(R.styleable.RoundImageView2_round_radius_top_right, radius);
            radiusBottomLeft = array.getDimension(R.styleable.RoundImageView2_round_radius_bottom_left, radius);
            radiusBottomRight = array.getDimension(R.styleable.RoundImageView2_round_radius_bottom_right, radius);
            borderWidth = array.getDimension(R.styleable.RoundImageView2_round_border_width, 0);
            borderColor = array.getColor(R.styleable.RoundImageView2_round_border_color, Color.WHITE);
            array.recycle();
        }
        // 画笔宽度应用线宽2倍,外侧会被clip掉一半
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth * 2);
        borderPaint.setColor(borderColor);
    }

    public final int getBorderColor() {
        return borderColor;
    }

    public final float getBorderWidth() {
        return borderWidth;
    }

    public final float getRadius() {
        return radius;
    }

    public final float getRadiusBottomLeft() {
        return radiusBottomLeft;
    }

    public final float getRadiusBottomRight() {
        return radiusBottomRight;
    }

    public final float getRadiusTopLeft() {
        return radiusTopLeft;
    }

    public final float getRadiusTopRight() {
        return radiusTopRight;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (canvas != null) {
            canvas.save();
        }
        if (canvas != null) {
            // The image goes into an offscreen layer, so the DST_OUT erase below clears only this
            // view's own pixels and not what lies beneath it.
            canvas.saveLayer(0, 0, viewWidth, viewHeight, null);
        }
        // 绘制原图
        super.onDraw(canvas);
        // 计算形状
        clipPath.reset();
        if (circle) {
            final float centerX = viewWidth / 2.f;
            final float centerY = viewHeight / 2.f;
            // The largest circle that fits, e.g. 200x100 gives centre (100, 50) and radius 50;
            // this overwrites the radius field, which getRadius then returns.
            radius = Math.min(centerX, centerY);
            clipPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        } else {
            rect.set(0.f, 0.f, viewWidth, viewHeight);
            final float radiusTopLeft = this.radiusTopLeft;
            final float radiusTopRight = this.radiusTopRight;
            final float radiusBottomRight = this.radiusBottomRight;
            final float radiusBottomLeft = this.radiusBottomLeft;
            radii[0] = radiusTopLeft;
            radii[1] = radiusTopLeft;
            radii[2] = radiusTopRight;
            radii[3] = radiusTopRight;
            radii[4] = radiusBottomRight;
            radii[5] = radiusBottomRight;
            radii[6] = radiusBottomLeft;
            radii[7] = radiusBottomLeft;
            clipPath.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // 绘制边框
        if (borderWidth > 0 && canvas != null) {
            // The stroke is centred on the path, so a band of borderWidth lies inside the shape
            // and the outer half lies outside it, where the erase below removes it.
            canvas.drawPath(clipPath, borderPaint);
        }
        if (canvas != null) {
            // DIFFERENCE limits later drawing to the area outside the shape.
            canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        }
        // 截取最外圈
        if (canvas != null) {
            // DST_OUT clears every layer pixel it covers, which cuts away the image corners and
            // the outer half of the border.
            canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OUT);
        }
        // 最后释放图层
        if (canvas != null) {
            // Pops the saveLayer and draws the trimmed layer onto the canvas.
            canvas.restore();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public final void setBorderColor(int value) {
        borderColor = value;
        borderPaint.setColor(value);
    }

    public final void setBorderWidth(float value) {
        borderWidth = value;
        // Doubled like in the constructor, so the visible inner band equals value.
        borderPaint.setStrokeWidth(value * 2);
    }

    /**
     * When true, onDraw ignores the corner radii and fits a circle to the view.
     */
    public final void setCircle(boolean value) {
        circle = value;
    }

    public final void setRadius(float value) {
        // onDraw reads only the four corner fields, or recomputes this value for a circle, so this
        // setter by itself does not change the drawn shape.
        radius = value;
    }

    public final void setRadiusBottomLeft(float value) {
        radiusBottomLeft = value;
    }

    public final void setRadiusBottomRight(float value) {
        radiusBottomRight = value;
    }

    public final void setRadiusTopLeft(float value) {
        radiusTopLeft = value;
    }

    public final void setRadiusTopRight(float value) {
        radiusTopRight = value;
    }
}
