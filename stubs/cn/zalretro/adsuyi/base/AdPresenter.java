// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;

/** Runs one ad request on its handler; no network fills it here. */
public abstract class AdPresenter {
    protected final ADSuyiAd ad;
    protected final Handler handler;

    protected AdPresenter(ADSuyiAd ad, Handler handler) {
        this.ad = ad;
        this.handler = handler;
    }
}
