// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.api.ADSuyiNetworkRequestInfo;

/** Binds one kind of ad request to the presenter that loads it. */
public interface AdAdapter {
    void setPosId(String posId, int style);

    void setPosIdWithRequestInfo(String posId, int style, ADSuyiNetworkRequestInfo requestInfo);

    boolean isCacheable();

    AdPresenter createPresenter(ADSuyiAd ad, Handler handler);
}
