package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import base.binding.ViewBinding;

/**
 * Holds a banner page: a backdrop, a subscript, an indicator and a RecyclerView, inside a
 * SpringScrollView and a SpringLayout.
 */
public final class BannerPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BannerSubscript subscript;

    @NonNull
    public final BannerBackdropView backdrop;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final View viewDivider;

    /**
     * Every argument is kept in the field of the same name. rootView becomes the root that getRoot
     * returns.
     */
    public BannerPageBinding(@NonNull FrameLayout rootView, @NonNull BannerSubscript subscript,
            @NonNull BannerBackdropView backdrop, @NonNull ConstraintLayout layoutContent,
            @NonNull IndicatorView indicator, @NonNull RecyclerView recyclerView,
            @NonNull SpringLayout springLayout, @NonNull SpringScrollView scrollView,
            @NonNull View viewDivider) {
        this.root = rootView;
        this.subscript = subscript;
        this.backdrop = backdrop;
        this.layoutContent = layoutContent;
        this.indicator = indicator;
        this.recyclerView = recyclerView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.viewDivider = viewDivider;
    }

    /**
     * Returns the FrameLayout root, which is the outermost view of this page.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
