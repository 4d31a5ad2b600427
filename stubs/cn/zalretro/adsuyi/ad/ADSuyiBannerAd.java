// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;

public class ADSuyiBannerAd extends ADSuyiAd<ADSuyiBannerAdListener> {
    private final ViewGroup container;
    private long autoRefreshInterval;

    public ADSuyiBannerAd(Activity activity, ViewGroup container) {
        super(activity);
        this.container = container;
    }

    public ViewGroup getContainer() {
        return container;
    }

    /** Seconds between banner refreshes; 0 = none. */
    public long getAutoRefreshInterval() {
        return autoRefreshInterval;
    }

    public void setAutoRefreshInterval(long seconds) {
        autoRefreshInterval = seconds;
    }
}
