/*
 * Holds direct references to the views of a banner panel so callers reach them as fields instead
 * of searching the view tree. The object is built only through its constructor, with every view
 * supplied by the caller, and getRoot hands back the top LinearLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.banner.BannerBackdropView;

public final class BannerPanelBinding implements ViewBinding {
    public final Banner banner;

    public final BannerBackdropView backdrop;

    public final LinearLayout root;

    public final TextView countText;

    public final TextView moreText;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Arguments are mapped by position: the first TextView becomes titleText, then subtitleText,
     * countText and moreText in turn.
     */
    public BannerPanelBinding(@NonNull LinearLayout linearLayout, @NonNull Banner banner,
                              @NonNull BannerBackdropView bannerBackdropView,
                              @NonNull TextView textView, @NonNull TextView textView2,
                              @NonNull TextView textView3, @NonNull TextView textView4) {
        root = linearLayout;
        this.banner = banner;
        backdrop = bannerBackdropView;
        titleText = textView;
        subtitleText = textView2;
        countText = textView3;
        moreText = textView4;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
