// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;

/** A banner that shows one ad at a time and asks for the next one every refreshTime seconds (0 = never). */
public abstract class ADSuyiBannerAdContainer extends RelativeLayout {
    private final long refreshTime;
    private final Runnable refresh = this::onRefresh;
    private ADSuyiExposeChecker exposeChecker;

    public ADSuyiBannerAdContainer(Context context, long refreshTime, ADSuyiAdSize adSize) {
        super(context);
        this.refreshTime = refreshTime;
    }

    /** Loads the next ad. */
    public abstract void onRefresh();

    /** A new ad's view is up: watch it for exposure and schedule the next refresh. */
    public void refreshView(View content, View closeView, ADSuyiExposeChecker checker) {
        if (exposeChecker != null) exposeChecker.releaseExposeCheck();
        exposeChecker = checker;
        if (checker != null) checker.startExposeCheck(content);
        removeCallbacks(refresh);
        if (refreshTime > 0) postDelayed(refresh, refreshTime * 1000);
    }

    public void release() {
        removeCallbacks(refresh);
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }
}
