/*
 * Gives a frame layout a soft drop shadow, drawn into a bitmap that becomes its background. The
 * constructor reads the corner radius, blur, offsets, colour and per-side padding flags from XML,
 * and pads each enabled side enough for the shadow. onSizeChanged then renders a bitmap of the new
 * size through drawShadow and installs it as the background.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.R;

import kotlin.jvm.internal.Intrinsics;

public final class ShadowLayout extends FrameLayout {
    public boolean paddingLeftEnabled;
    public boolean paddingRightEnabled;
    public boolean paddingBottomEnabled;
    public boolean paddingTopEnabled;
    public float cornerRadius;
    public float shadowRadius;
    public float shadowDx;
    public float shadowDy;
    public int shadowColor;
    /**
     * When false, a size change keeps an existing background; a missing background is regenerated
     * either way.
     */
    public boolean invalidateOnSizeChanged = true;

    public ShadowLayout(  final Context context,   AttributeSet attrs) {
        super(context, attrs);
        boolean defaultEnabled;
        Intrinsics.checkNotNullParameter(context, "context");
        int[] attrIds = R.styleable.ShadowLayout;
        Intrinsics.checkNotNullExpressionValue(attrIds, "R.styleable.ShadowLayout");
        TypedArray attributes = context.obtainStyledAttributes(attrs, attrIds, 0, 0);

        try {
            Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttr\u2026attributeSet, attr, 0, 0)");
            defaultEnabled = true;
            // Indexes are positions in the ShadowLayout styleable. Each side defaults to padded
            // and each dimension to 0.
            paddingLeftEnabled = attributes.getBoolean(4, defaultEnabled);
            paddingRightEnabled = attributes.getBoolean(5, defaultEnabled);
            paddingBottomEnabled = attributes.getBoolean(0, defaultEnabled);
            paddingTopEnabled = attributes.getBoolean(8, defaultEnabled);
            cornerRadius = attributes.getDimension(1, 0.0F);
            shadowRadius = attributes.getDimension(7, 0.0F);
            shadowDx = attributes.getDimension(2, 0.0F);
            shadowDy = attributes.getDimension(3, 0.0F);
            shadowColor = attributes.getColor(6, ContextCompat.getColor(context, R.color.shadow_default));
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            attributes.recycle();
        }

        // Padding covers the blur plus the offset on each axis: shadowRadius 8 and shadowDx -3
        // give 11 px left and right.
        int shadowPaddingH = (int)(this.shadowRadius + (float)Math.abs(this.shadowDx));
        int shadowPaddingV = (int)(this.shadowRadius + (float)Math.abs(this.shadowDy));
        this.setPadding(this.paddingLeftEnabled ? shadowPaddingH : 0, this.paddingTopEnabled ? shadowPaddingV : 0, this.paddingRightEnabled ? shadowPaddingH : 0, this.paddingBottomEnabled ? shadowPaddingV : 0);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Zero sizes are skipped, since Bitmap.createBitmap throws on them.
        if (w > 0 && h > 0 && (this.getBackground() == null || this.invalidateOnSizeChanged)) {
            this.drawShadow(w, h);
        }

    }

    public final void setInvalidateShadowOnSizeChanged(boolean invalidateOnSizeChanged) {
        this.invalidateOnSizeChanged = invalidateOnSizeChanged;
    }

    public final void drawShadow(int width, int height) {
        float radius = this.cornerRadius;
        float blur = this.shadowRadius;
        float dx = this.shadowDx;
        float dy = this.shadowDy;
        int color = this.shadowColor;
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // The shape is inset by the blur on every side, then by the offset's magnitude on both
        // sides of its axis whatever its sign, so the offset shadow still fits inside the bitmap.
        RectF rect = new RectF(blur, blur, width - blur, height - blur);
        if (dy > 0.0F) {
            rect.top += dy;
            rect.bottom -= dy;
        } else if (dy < 0.0F) {
            rect.top += Math.abs(dy);
            rect.bottom -= Math.abs(dy);
        }

        if (dx > 0.0F) {
            rect.left += dx;
            rect.right -= dx;
        } else if (dx < 0.0F) {
            rect.left += Math.abs(dx);
            rect.right -= Math.abs(dx);
        }

        Paint shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        // Fill colour 0 is fully transparent, so only the shadow layer shows, not the shape
        // itself.
        shadowPaint.setColor(0);
        shadowPaint.setStyle(Paint.Style.FILL);
        // The shadow layer is left out in edit mode, so layout previews show no shadow.
        if (!this.isInEditMode()) {
            shadowPaint.setShadowLayer(blur, dx, dy, color);
        }

        canvas.drawRoundRect(rect, radius, radius, shadowPaint);
        // Each call replaces the background with a new bitmap sized to the view.
        this.setBackground(new BitmapDrawable(this.getResources(), output));
    }

    @Override
    public int getSuggestedMinimumWidth() {
        // Returning 0 keeps the background bitmap from imposing a minimum size.
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }
}
