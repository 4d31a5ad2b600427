package com.melvitix.tools.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.base.ui.widget.banner.ImageViewLoader;

/**
 * Image carousel: a ViewPager of images that turns to the next page every duration ms once
 * started, loops at the end, reports clicks and page changes, and drives an optional backdrop.
 */
public class Banner extends FrameLayout {
    public final ViewPager viewPager;
    public final List<Object> images = new ArrayList<>();
    public ImageViewLoader imageLoader;
    public BannerBackdropView backdropView;
    public OnItemClickListener onItemClickListener;
    public OnPageChangeListener onPageChangeListener;
    public long duration = 2000L;
    /**
     * Used only once setSpeed has installed the custom scroller; until then the pager keeps its
     * own timing.
     */
    public int speed = 800;
    public boolean started;
    public final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With one image or none, or after stopAutoPlay, the runnable stops re-posting itself.
            if (started && images.size() > 1) {
                // Wraps from the last page to the first. For example, with 3 images, page 2 goes
                // to 0.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size(), true);
                postDelayed(this, duration);
            }
        }
    };

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (backdropView != null) {
                    backdropView.show(position);
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position);
                }
                pageSelected(position);
            }
        });
    }

    public void setImageLoader(ImageViewLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public void setPageTransformer(ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(false, transformer);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /** Page turns take speed ms: the pager's scroller is swapped for one with that duration. */
    public void setSpeed(final int speed) {
        this.speed = speed;
        try {
            // Replaces the pager's private scroller; if reflection fails, the stack trace is
            // printed and the default scroller stays.
            java.lang.reflect.Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new android.widget.Scroller(getContext()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    // Ignores the passed duration and reads speed on each scroll, so later changes
                    // to the field take effect.
                    super.startScroll(startX, startY, dx, dy, Banner.this.speed);
                }
            });
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list is copied, and the pager does not learn of the change; call start afterwards to
     * rebuild the pages.
     */
    public void setImages(List<?> images) {
        this.images.clear();
        this.images.addAll(images);
    }

    /** Shows the images from the first page and starts turning pages. */
    public void start() {
        setupPages();
        startAutoPlay();
    }

    public void setupPages() {
        // A fresh adapter on every call, reading the images list live.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = createPage(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (backdropView != null) {
            backdropView.show(0);
        }
        // Setting an adapter does not fire onPageSelected for the first page, so page 0 is
        // announced here.
        pageSelected(0);
    }

    /** One page: the image, clickable; subclasses add to it. */
    public View createPage(final int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageLoader != null) {
            imageLoader.load(getContext(), images.get(position), imageView);
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
        return imageView;
    }

    /**
     * Hook for subclasses, called on every page selection and once when the pages are set up.
     */
    public void pageSelected(int position) {
    }

    public void startAutoPlay() {
        // Removes any pending turn first, so repeated calls never post two.
        removeCallbacks(autoPlay);
        started = true;
        postDelayed(autoPlay, duration);
    }

    public void stopAutoPlay() {
        started = false;
        removeCallbacks(autoPlay);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending turn is removed; started stays true, and nothing restarts play on
        // reattach.
        removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }
}
