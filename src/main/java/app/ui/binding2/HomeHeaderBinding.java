package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.HomeButtonView;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

/**
 * Typed view holder for the home header, grouping the banner backdrop, subscript and indicator
 * with a button, a list and a spring scroll container.
 */
public final class HomeHeaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final BannerSubscript bannerSubscript;
    public final BannerBackdropView bannerBackdrop;
    public final HomeButtonView homeButton;
    public final ConstraintLayout layout;
    public final IndicatorView indicator;
    public final RecyclerView list;
    public final SpringLayout springLayout;
    public final SpringScrollView scrollView;
    public final View divider;

    /**
     * Every argument is assigned to the field of the same name, with no checks. A null passed here
     * stays null in the field.
     */
    public HomeHeaderBinding(FrameLayout root, BannerSubscript bannerSubscript, BannerBackdropView bannerBackdrop, HomeButtonView homeButton, ConstraintLayout layout, IndicatorView indicator, RecyclerView list, SpringLayout springLayout, SpringScrollView scrollView, View divider) {
        this.root = root;
        this.bannerSubscript = bannerSubscript;
        this.bannerBackdrop = bannerBackdrop;
        this.homeButton = homeButton;
        this.layout = layout;
        this.indicator = indicator;
        this.list = list;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.divider = divider;
    }

    /**
     * Returns the FrameLayout root, the view to attach when the header is added to a parent.
     */
    @Override
    public View getRoot() {
        return root;
    }

}
