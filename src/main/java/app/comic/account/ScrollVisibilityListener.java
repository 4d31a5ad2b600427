/*
 * Scroll listener that shows the binding's v view while the scrolled view can still move down and
 * hides it once the bottom is reached.
 */
package app.comic.account;

import android.view.View;

import app.ui.binding2.PercentBinding;

public final class ScrollVisibilityListener implements View.OnScrollChangeListener {
    public final PercentBinding binding;

    public ScrollVisibilityListener(PercentBinding binding) {
        super();
        this.binding = binding;
    }

    @Override  // android.view.View$OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Hide the bottom view once the content can no longer scroll down
        if(!view.canScrollVertically(1)) {
            // GONE also frees the view's layout space, unlike INVISIBLE.
            this.binding.v.setVisibility(View.GONE);
        }
        else {
            this.binding.v.setVisibility(View.VISIBLE);
        }
    }
}
