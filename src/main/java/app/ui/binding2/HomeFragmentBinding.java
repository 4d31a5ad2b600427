/*
 * Gathers the views of a home screen into final fields for direct access: a banner subscript and
 * backdrop, a header with a custom button, an indicator, a RecyclerView, and spring scroll
 * containers. The caller constructs it with views it has already found, in the constructor's
 * positional order, and getRoot returns the top FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.HomeButtonView;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

public final class HomeFragmentBinding implements ViewBinding {
    public final BannerBackdropView backdrop;

    public final ConstraintLayout headerLayout;

    public final FrameLayout root;

    public final HomeButtonView homeButton;

    public final IndicatorView indicator;

    public final RecyclerView recyclerView;

    public final SpringLayout springLayout;

    public final BannerSubscript subscript;

    public final SpringScrollView scrollView;

    public final View divider;

    /**
     * Each argument maps to one field in declaration order; the FrameLayout becomes root and the
     * plain View at the end becomes divider.
     */
    public HomeFragmentBinding(@NonNull FrameLayout frameLayout, @NonNull BannerSubscript bannerSubscript,
                               @NonNull BannerBackdropView bannerBackdropView,
                               @NonNull HomeButtonView homeButtonView,
                               @NonNull ConstraintLayout constraintLayout,
                               @NonNull IndicatorView indicatorView,
                               @NonNull RecyclerView recyclerView,
                               @NonNull SpringLayout springLayout,
                               @NonNull SpringScrollView scrollView,
                               @NonNull View view) {
        root = frameLayout;
        subscript = bannerSubscript;
        backdrop = bannerBackdropView;
        homeButton = homeButtonView;
        headerLayout = constraintLayout;
        indicator = indicatorView;
        // These three use this. because the parameters share the field names.
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        divider = view;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
