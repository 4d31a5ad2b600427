// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.base;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.api.ADSuyiNetworkRequestInfo;

/** Holds the ad request and the slot it is to fill; results are not cached unless a subclass says so. */
public abstract class BaseAdAdapter implements AdAdapter {
    private final ADSuyiAd ad;
    private String posId;
    private int style;
    private ADSuyiNetworkRequestInfo requestInfo;

    public BaseAdAdapter(ADSuyiAd ad) {
        this.ad = ad;
    }

    public ADSuyiAd getAd() {
        return ad;
    }

    @Override
    public void setPosId(String posId, int style) {
        this.posId = posId;
        this.style = style;
    }

    @Override
    public void setPosIdWithRequestInfo(String posId, int style, ADSuyiNetworkRequestInfo requestInfo) {
        this.posId = posId;
        this.style = style;
        this.requestInfo = requestInfo;
    }

    @Override
    public boolean isCacheable() {
        return false;
    }
}
