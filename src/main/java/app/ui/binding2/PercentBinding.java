/*
 * Holds a FrameLayout root with a PercentView, five texts and a plain View, all stored from
 * constructor arguments as given, with no lookups of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravevel.comic.mvvm.view.widget.PercentView;

import androidx.viewbinding.ViewBinding;

public final class PercentBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView titleText;
    public final PercentView pv;
    /**
     * tv0 and tv1 hold the constructor's valueText and labelText arguments.
     */
    public final TextView tv0;
    public final TextView tv1;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView statusText;
    /**
     * v holds the dividerView argument and is typed as a plain View, so only View methods are
     * available on it without a cast.
     */
    public final View v;

    public PercentBinding(FrameLayout rootView, TextView titleText, PercentView percentView, TextView valueText, TextView labelText, TextView hintText, TextView footerText, TextView statusText, View dividerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.pv = percentView;
        this.tv0 = valueText;
        this.tv1 = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.v = dividerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
