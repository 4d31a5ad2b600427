// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): view helpers.
package cn.zalretro.adsuyi.util;

import android.view.View;
import android.view.ViewGroup;

public final class ADSuyiViewUtil {
    private ADSuyiViewUtil() {
    }

    /** Clears the click and touch listeners an earlier ad left on these views. */
    public static void releaseClickTouchListener(View view, View... views) {
        if (view != null) {
            view.setOnClickListener(null);
            view.setOnTouchListener(null);
            view.setClickable(false);
        }
        if (views != null) for (View v : views) releaseClickTouchListener(v);
    }

    public static void removeSelfFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static android.widget.ImageView getDefaultCloseView(android.content.Context context) {
        android.widget.ImageView close = new android.widget.ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        return close;
    }

    /** Puts the close icon at the top right of the ad. */
    public static void addDefaultCloseIcon(android.widget.ImageView close, android.widget.RelativeLayout adView) {
        addAt(close, adView, android.widget.RelativeLayout.ALIGN_PARENT_TOP, android.widget.RelativeLayout.ALIGN_PARENT_RIGHT);
    }

    /** Puts the network's logo at the bottom left of the ad. */
    public static void addDefaultAdTargetView(int platformIcon, android.widget.RelativeLayout adView) {
        android.widget.ImageView logo = new android.widget.ImageView(adView.getContext());
        logo.setImageResource(platformIcon);
        addAt(logo, adView, android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM, android.widget.RelativeLayout.ALIGN_PARENT_LEFT);
    }

    private static void addAt(View view, android.widget.RelativeLayout parent, int rule1, int rule2) {
        if (view == null || parent == null) return;
        android.widget.RelativeLayout.LayoutParams params = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(rule1);
        params.addRule(rule2);
        removeSelfFromParent(view);
        parent.addView(view, params);
    }

    /** Moves the ad view into the container, leaving its old parent. */
    public static void addAdViewToAdContainer(ViewGroup container, View adView) {
        if (container == null || adView == null || adView.getParent() == container) return;
        if (adView.getParent() instanceof ViewGroup) ((ViewGroup) adView.getParent()).removeView(adView);
        container.addView(adView);
    }
}
