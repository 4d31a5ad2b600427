package com.dravevel.comic.mvvm.view.widget;

import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.view.widget.listener.ComicReadAnimatorListener;
import app.view.widget.listener.ZoomAnimatorUpdater;

/**
 * The reader's page list. Taps, scrolls and flings go to the gesture callback; a double tap zooms
 * the pages to twice their size around the tapped point, and a second one zooms back. The zoom is
 * drawn with scale and the offsets tranX / tranY.
 */
public class ComicReadRecyclerView extends RecyclerView {
    public boolean isAnimating;
    public float scale = 1f;
    public float tranX;
    public float tranY;
    public GestureCallback gestureCallback;
    public final GestureDetector gestureDetector;

    public interface GestureCallback {
        void onTap(MotionEvent event);

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
    }

    public ComicReadRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (gestureCallback != null) {
                    gestureCallback.onTap(e);
                }
                // The return value is ignored by dispatchTouchEvent, so returning false blocks
                // nothing.
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls and flings without a recorded down event (e1 null) are not passed on.
                if (gestureCallback != null && e1 != null) {
                    gestureCallback.onScroll(e1, e2, distanceX, distanceY);
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (gestureCallback != null && e1 != null) {
                    gestureCallback.onFling(e1, e2, velocityX, velocityY);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isAnimating) {
                    // Any scale above 1 zooms back to 1; otherwise it zooms to 2. Double taps
                    // during the animation are ignored.
                    float target = scale > 1f ? 1f : 2f;
                    // Keeps the tapped point still: drawn x is tranX + scale * x. For example, a
                    // tap at 300 with scale 2 gives tranX -300, and -300 + 600 = 300. Zooming out
                    // returns both offsets to 0.
                    float x = target > 1f ? -e.getX() * (target - 1f) : 0f;
                    float y = target > 1f ? -e.getY() * (target - 1f) : 0f;
                    ValueAnimator animator = ValueAnimator.ofPropertyValuesHolder(
                            PropertyValuesHolder.ofFloat("scale", scale, target),
                            PropertyValuesHolder.ofFloat("tranX", tranX, x),
                            PropertyValuesHolder.ofFloat("tranY", tranY, y));
                    animator.setDuration(300);
                    animator.addUpdateListener(new ZoomAnimatorUpdater(ComicReadRecyclerView.this));
                    animator.addListener(new ComicReadAnimatorListener(ComicReadRecyclerView.this));
                    animator.start();
                }
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event, and the list still gets it, so normal scrolling goes on.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Translate comes before scale, so tranX and tranY are in unscaled screen pixels.
        canvas.save();
        canvas.translate(tranX, tranY);
        canvas.scale(scale, scale);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
