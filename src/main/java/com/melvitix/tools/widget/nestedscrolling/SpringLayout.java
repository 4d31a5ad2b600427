package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import app.spring.RefreshView;
import unnamed.ViewRefreshTask;

/**
 * Pull-to-refresh container: its content follows the finger (at half the distance) once it can
 * scroll no further. Pulled down past the threshold and released it refreshes, pulled up it loads
 * more; then it springs back. Every pull reports its distance to the out-of-bounds listener.
 */
public class SpringLayout extends FrameLayout {
    public static final float THRESHOLD_DP = 64f;
    public boolean refreshEnabled;
    public boolean loadMoreEnabled;
    public boolean isTouching;
    public float downY;
    public float offset;
    public OnRefreshLoadMoreListener onRefreshLoadMoreListener;
    public OnOutOfBoundsListener onOutOfBoundsListener;

    public interface OnRefreshLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface OnOutOfBoundsListener {
        void onOverScrolled(float distance);
    }

    public SpringLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.onRefreshLoadMoreListener = listener;
    }

    public void setOnOutOfBoundsListener(OnOutOfBoundsListener listener) {
        this.onOutOfBoundsListener = listener;
    }

    /** The first child that is a RefreshView, or null. */
    public RefreshView getRefreshView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RefreshView) {
                return (RefreshView) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * The last child is taken as the content. It is null when the layout is empty, and then no
     * pull is handled.
     */
    public View content() {
        return getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // onTouchEvent measures from this point too once the move is intercepted.
            downY = ev.getY();
            isTouching = true;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && isNestedScrollingEnabled()) {
            float dy = ev.getY() - downY;
            // A move is taken over only when it pushes toward an edge the content cannot scroll
            // past: down at the top or up at the bottom. Any other move stays with the child. With
            // nested scrolling disabled, nothing is intercepted.
            return dy > 0 && !content.canScrollVertically(-1) || dy < 0 && !content.canScrollVertically(1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            isTouching = false;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                isTouching = true;
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content moves half the finger's travel since down: a 200 px pull moves it
                // 100 px.
                offset = (ev.getY() - downY) / 2;
                content.setTranslationY(offset);
                if (onOutOfBoundsListener != null) {
                    onOutOfBoundsListener.onOverScrolled(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                // 64 dp in pixels. At density 3 this is 192 px of offset, so 384 px of finger
                // travel.
                float threshold = THRESHOLD_DP * getResources().getDisplayMetrics().density;
                if (offset >= threshold && refreshEnabled && onRefreshLoadMoreListener != null) {
                    onRefreshLoadMoreListener.onRefresh();
                    // Here the content is not sprung back; it stays pulled out. A ViewRefreshTask
                    // is posted 500 ms later, with 0 after a refresh and 1 after a load more.
                    postDelayed(new ViewRefreshTask(0, this), 500);
                } else if (offset <= -threshold && loadMoreEnabled && onRefreshLoadMoreListener != null) {
                    onRefreshLoadMoreListener.onLoadMore();
                    postDelayed(new ViewRefreshTask(1, this), 500);
                } else {
                    springBack();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    /** Moves the content back to its place, reporting the distance as it goes. */
    public void springBack() {
        View content = content();
        if (content == null) {
            return;
        }
        // offset goes to zero at once while the view animates back over 300 ms. The listener hears
        // each frame's translation on the way to 0.
        offset = 0;
        content.animate().translationY(0).setDuration(300).setUpdateListener(animation -> {
            if (onOutOfBoundsListener != null) {
                onOutOfBoundsListener.onOverScrolled(content.getTranslationY());
            }
        }).start();
    }
}
