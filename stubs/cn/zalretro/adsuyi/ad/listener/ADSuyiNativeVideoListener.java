// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiNativeVideoListener {
    void onVideoStart(ADSuyiNativeAdInfo info);

    void onVideoComplete(ADSuyiNativeAdInfo info);

    void onVideoError(ADSuyiNativeAdInfo info, ADSuyiError error);
}
