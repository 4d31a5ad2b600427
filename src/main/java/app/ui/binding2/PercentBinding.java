package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.comic.mvvm.view.widget.PercentView;

import u1653.u1729.u1f24;

/**
 * Holds a PercentView with six TextViews and a plain View under a FrameLayout root.
 */
public final class PercentBinding implements u1f24 {
    public final FrameLayout rootView;
    public final TextView titleText;
    public final PercentView percentView;
    public final TextView valueText;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView statusText;
    public final View dividerView;

    /**
     * Every argument becomes a field. dividerView is typed as plain View, so callers get only the
     * base View methods unless they cast.
     */
    public PercentBinding(FrameLayout rootView, TextView titleText, PercentView percentView, TextView valueText, TextView labelText, TextView hintText, TextView footerText, TextView statusText, View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.percentView = percentView;
        this.valueText = valueText;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.dividerView = dividerView;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
