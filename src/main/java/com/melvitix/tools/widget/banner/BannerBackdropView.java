package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.widget.banner.ImageViewLoader;

/**
 * Image behind a banner: shows the image of the banner's current page.
 */
public class BannerBackdropView extends FrameLayout {
    public final ImageView imageView;
    public final List<Object> imageUrls = new ArrayList<>();
    public ImageViewLoader imageLoader;

    public BannerBackdropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageLoader(ImageViewLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImageUrls(List<?> imageUrls) {
        // Passing this view's own list would clear it before copying, so that case is skipped.
        if (imageUrls != this.imageUrls) {
            this.imageUrls.clear();
            this.imageUrls.addAll(imageUrls);
        }
    }

    public void show(int position) {
        // Without a loader, or for a position past the list, the previous image stays.
        if (imageLoader != null && position < imageUrls.size()) {
            imageLoader.load(getContext(), imageUrls.get(position), imageView);
        }
    }
}
