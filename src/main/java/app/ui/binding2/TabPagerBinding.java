/*
 * Holds the root LinearLayout, a tab LinearLayout, a title TextView and a ViewPager that the
 * caller passes in, in that order; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class TabPagerBinding implements ViewBinding {

    public final LinearLayout tabLayout;

    public final LinearLayout root;

    public final TextView titleText;

    public final ViewPager viewPager;

    /**
     * The two LinearLayout arguments are told apart only by position: the first is the root and
     * the second the tab layout.
     */
    public TabPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
                           @NonNull TextView textView, @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.tabLayout = linearLayout;
        this.titleText = textView;
        this.viewPager = viewPager;
    }

    @NonNull
    public View getRoot() {
        return this.root;
    }
}
