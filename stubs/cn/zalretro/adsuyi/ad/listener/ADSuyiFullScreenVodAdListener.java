// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiFullScreenVodAdListener extends ADSuyiAdListener {
    void onAdReceive(ADSuyiFullScreenVodAdInfo info);

    void onVideoCache(ADSuyiFullScreenVodAdInfo info);

    void onAdExpose(ADSuyiFullScreenVodAdInfo info);

    void onAdClick(ADSuyiFullScreenVodAdInfo info);

    void onAdClose(ADSuyiFullScreenVodAdInfo info);

    void onVideoComplete(ADSuyiFullScreenVodAdInfo info);

    void onVideoError(ADSuyiFullScreenVodAdInfo info, ADSuyiError error);
}
