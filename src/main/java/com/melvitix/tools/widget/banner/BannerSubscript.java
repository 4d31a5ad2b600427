package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import app.base.ui.widget.banner.ImageViewLoader;
import app.base.ui.widget.banner.SubscriptLoader;

/**
 * Banner whose pages carry a subscript label, with a dot indicator and a backdrop showing the
 * current image; it pauses and resumes with its screen.
 */
public class BannerSubscript extends Banner {
    public IndicatorView indicatorView;
    public SubscriptLoader subscriptLoader;

    public interface OnItemClickListener extends Banner.OnItemClickListener {
    }

    public BannerSubscript(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Hands the backdrop the images already set, so it shows them even when it is attached after
     * setImages.
     */
    public void setBackdropViewWithLoader(BannerBackdropView backdropView, ImageViewLoader loader) {
        this.backdropView = backdropView;
        backdropView.setImageLoader(loader);
        backdropView.setImageUrls(images);
    }

    public void setIndicatorView(IndicatorView indicatorView) {
        this.indicatorView = indicatorView;
    }

    public void setImageLoaderSubscript(SubscriptLoader subscriptLoader) {
        this.subscriptLoader = subscriptLoader;
    }

    @Override
    public void setImages(List<?> images) {
        super.setImages(images);
        // Without a backdrop only the banner gets the list; one attached later picks it up through
        // setBackdropViewWithLoader.
        if (backdropView != null) {
            backdropView.setImageUrls(this.images);
        }
    }

    /** Shows the images; the page timer starts only if it is not running yet. */
    public void startAutoPlayOnce() {
        setupPages();
        if (!started) {
            startAutoPlay();
        }
    }

    public void onResume() {
        // With no images there is nothing to page through, so the timer stays off.
        if (!images.isEmpty()) {
            startAutoPlay();
        }
    }

    public void onPause() {
        stopAutoPlay();
    }

    @Override
    public View createPage(int position) {
        // The frame lets the subscript sit over the top end corner of the base page; without a
        // subscriptLoader it holds only the base page.
        FrameLayout page = new FrameLayout(getContext());
        page.addView(super.createPage(position));
        if (subscriptLoader != null) {
            TextView subscript = new TextView(getContext());
            page.addView(subscript, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            subscriptLoader.load(getContext(), images.get(position), subscript, position);
        }
        return page;
    }

    @Override
    public void pageSelected(int position) {
        if (indicatorView != null) {
            // The count is set again on every selection, so the dots follow a changed image list.
            indicatorView.setCount(images.size());
            indicatorView.setCurrent(position);
        }
    }
}
