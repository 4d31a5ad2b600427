package com.melvitix.tools.widget.nestedscrolling;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * NestedScrollView that tells every listener in onScrollChangeListeners about each scroll, besides
 * the single listener NestedScrollView keeps.
 */
public class SpringScrollView extends NestedScrollView {
    /**
     * The list is iterated during every scroll, so adding or removing a listener from inside a
     * callback throws ConcurrentModificationException.
     */
    public final List<OnScrollChangeListener> onScrollChangeListeners = new ArrayList<>();

    public SpringScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so NestedScrollView's own listener hears each scroll before the ones
        // in the list.
        super.onScrollChanged(l, t, oldl, oldt);
        for (OnScrollChangeListener listener : onScrollChangeListeners) {
            listener.onScrollChange(this, l, t, oldl, oldt);
        }
    }
}
