// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;

public class ADSuyiSplashAd extends ADSuyiAd<ADSuyiSplashAdListener> {
    private final ADSuyiSplashAdContainer container;

    public ADSuyiSplashAd(Activity activity, ADSuyiSplashAdContainer container) {
        super(activity);
        this.container = container;
    }

    public ADSuyiSplashAdContainer getContainer() {
        return container;
    }
}
