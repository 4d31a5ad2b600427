/*
 * Animates a page bitmap swinging open about its left edge, like a book cover, over a black back
 * page of the same size. open stores the bitmap and its position, builds the back bitmap, sets
 * bookWidth and scaleFactor, and starts a 600 ms linear animator from 0 to 1; close starts a
 * second 600 ms animator from 1 to 0. The constructor attaches an update listener and an end
 * listener to each animator, each given this view. onDraw renders only from the fields pageBitmap,
 * backBitmap, angle, scaleFactor, bookWidth, originX and originY, so nothing is drawn until open
 * has set a page.
 */
package com.dravevel.comic.mvvm.view.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.internal.Intrinsics;

import app.view.widget.listener.OpenBookAnimatorListener;
import app.view.widget.listener.OpenBookAnimatorListener2;

import unnamed.OpenBookAnimListener;

public final class OpenBookView extends View {

    /**
     * When true, a touch down on the view closes the book instead of going to the default touch
     * handling.
     */
    public boolean clickToOpen;
    public int viewWidth;
    public int viewHeight;
    /**
     * Where the page's top-left corner is placed, in this view's coordinates; also the base of the
     * scaling pivot in onDraw.
     */
    public int originX;
    public int originY;
    public Bitmap pageBitmap;
    public Bitmap backBitmap;
    public float scaleFactor;
    /**
     * Holds getScale's result, the scale beyond 1 at which the page fills the view; onDraw uses it
     * only to offset the scaling pivot.
     */
    public float bookWidth;
    /**
     * Rotation about the Y axis in degrees passed to Camera for the page; 0 draws it flat.
     */
    public float angle;
    public Paint paint;

    public ValueAnimator openAnimator;
    public ValueAnimator closeAnimator;
    public OpenBookView.OnOpenListener onOpenListener;

    public interface OnOpenListener {
        void onBookOpened();
    }

    public final void setOnOpenListener(  final OpenBookView.OnOpenListener onOpenListener) {
        this.onOpenListener = onOpenListener;
    }

    public OpenBookView(  final Context context,   AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        // The update listener is built with index 0 and this view, which tells it apart from the
        // closing one built with 1.
        ValueAnimator vaOpen = ValueAnimator.ofFloat((float)0.0F, (float)1.0F);
        Intrinsics.checkNotNullExpressionValue(vaOpen, "ValueAnimator.ofFloat(0f, 1f)");
        openAnimator = vaOpen;
        vaOpen.setDuration(600L);
        ValueAnimator animator = openAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaOpen");
        }

        animator.setInterpolator(new LinearInterpolator());
        animator = openAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaOpen");
        }

        animator.addUpdateListener(new OpenBookAnimListener(0, this));
        animator = openAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaOpen");
        }

        animator.addListener(new OpenBookAnimatorListener(this));
        // Closing mirrors opening with the range reversed, from 1 down to 0, with the same
        // duration and linear timing.
        ValueAnimator vaClose = ValueAnimator.ofFloat((float)1.0F, (float)0.0F);
        Intrinsics.checkNotNullExpressionValue(vaClose, "ValueAnimator.ofFloat(1f, 0f)");
        closeAnimator = vaClose;
        vaClose.setDuration(600L);
        animator = closeAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaClose");
        }

        animator.setInterpolator(new LinearInterpolator());
        animator = closeAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaClose");
        }

        animator.addUpdateListener(new OpenBookAnimListener(1, this));
        animator = closeAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaClose");
        }

        animator.addListener(new OpenBookAnimatorListener2(this));
    }



    // Extra scale needed for the page bitmap to fill the view on its limiting side
    private float getScale() {
        // Compares height-to-width ratios. For a 1080x1920 view (1.78) and a 300x400 page (1.33),
        // the view is relatively taller, so width limits and the result is 1080 / 300 - 1 = 2.6.
        // Needs pageBitmap set and a measured, nonzero viewWidth.
        float viewRatio = (float)viewHeight * 1.0F / (float)viewWidth;
        Bitmap bitmap = pageBitmap;
        Intrinsics.checkNotNull(bitmap);
        float bitmapHeight = 1.0F * (float)bitmap.getHeight();
        bitmap = pageBitmap;
        Intrinsics.checkNotNull(bitmap);
        float bitmapRatio = bitmapHeight / (float)bitmap.getWidth();
        bitmap = pageBitmap;
        int bitmapWidth;
        Intrinsics.checkNotNull(bitmap);
        bitmapWidth = bitmap.getWidth();
        return viewRatio >= bitmapRatio ? (float)viewWidth * 1.0F / (float)bitmapWidth - 1 : (float)viewHeight * 1.0F / (float)pageBitmap.getHeight() - 1;
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // Clears to transparent on each frame, so only the two bitmaps show.
        canvas.drawColor(0);
        // The back page is drawn first so the rotating page covers it; it gets a zero rotation, so
        // it lies flat at the page's position and scale.
        Bitmap drawnBitmap = backBitmap;
        Matrix matrix;
        Bitmap bitmap;
        if (drawnBitmap != null) {
            matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            camera.rotateY(0.0F);
            camera.getMatrix(matrix);
            camera.restore();
            bitmap = pageBitmap;
            Intrinsics.checkNotNull(bitmap);
            // Shifting up by half the height puts the midpoint of the left edge on the camera's
            // axis, so the rotation hinges the bitmap on its left edge. The post-translate then
            // moves the top-left corner to (originX, originY).
            matrix.preTranslate(0.0F, -bitmap.getHeight() / (float)2);
            matrix.postTranslate((float)originX, (float)originY + (float)pageBitmap.getHeight() / (float)2);
            float scale = scaleFactor;
            float pivotX = (float)originX;
            float scaleBase = bookWidth;
            float pivotY = (float)originY;
            // Scales about (originX / bookWidth + originX, originY / bookWidth + originY), the
            // same pivot the page uses, so back and page stay aligned. For example, originX 100
            // and bookWidth 2.6 give a pivot x of about 138.5.
            matrix.postScale(scale, scale, pivotX / scaleBase + pivotX, pivotY / scaleBase + pivotY);
            bitmap = backBitmap;
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, matrix, paint);
        }

        drawnBitmap = pageBitmap;
        if (drawnBitmap != null) {
            float rotate = angle;
            matrix = new Matrix();
            Camera camera = new Camera();
            camera.save();
            // Unlike the back page, this uses the current angle, which gives the perspective
            // swing.
            camera.rotateY(rotate);
            camera.getMatrix(matrix);
            camera.restore();
            bitmap = pageBitmap;
            Intrinsics.checkNotNull(bitmap);
            matrix.preTranslate(0.0F, -bitmap.getHeight() / (float)2);
            matrix.postTranslate((float)originX, (float)originY + (float)pageBitmap.getHeight() / (float)2);
            float scale = scaleFactor;
            float pivotX = (float)originX;
            float scaleBase = bookWidth;
            float pivotY = (float)originY;
            matrix.postScale(scale, scale, pivotX / scaleBase + pivotX, pivotY / scaleBase + pivotY);
            bitmap = pageBitmap;
            Intrinsics.checkNotNull(bitmap);
            canvas.drawBitmap(bitmap, matrix, paint);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the requested sizes for getScale; the measured dimensions are left as the
        // superclass set them.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is ACTION_DOWN; returning true claims the gesture for this view instead of
        // passing it to the default handler.
        if (event.getAction() == 0 && clickToOpen) {
            this.close();
            return true;
        }
        return super.onTouchEvent(event);
    }

    public final void open(Bitmap pageBitmap, int x, int y) {
        ValueAnimator animator = openAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaOpen");
        }

        // A call while the opening animator runs is ignored, so the page and origin can't be
        // swapped partway through the animation.
        if (!animator.isRunning()) {
            this.pageBitmap = pageBitmap;
            originX = x;
            originY = y;
            Intrinsics.checkNotNull(pageBitmap);
            int width = pageBitmap.getWidth();
            Bitmap bitmap = this.pageBitmap;
            Intrinsics.checkNotNull(bitmap);
            // The back page matches the page's size; RGB_565 has no alpha channel, and the bitmap
            // is filled with opaque black.
            Bitmap createdBitmap = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.RGB_565);
            this.backBitmap = createdBitmap;
            if (createdBitmap != null) {
                Canvas backCanvas = new Canvas(createdBitmap);
                backCanvas.drawColor(-16777216);
            }

            // getScale reads pageBitmap, so it must run after the assignment above. scaleFactor
            // restarts at 1, which draws the page at its natural size until the value changes.
            this.bookWidth = this.getScale();
            this.scaleFactor = 1.0F;
            animator = this.openAnimator;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vaOpen");
            }

            animator.start();
        }

    }

    public final void close() {
        ValueAnimator animator = closeAnimator;
        if (animator == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vaClose");
        }

        // A call while closing is already running is ignored.
        if (!animator.isRunning()) {
            animator = closeAnimator;
            if (animator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vaClose");
            }

            animator.start();
        }
    }
}
