// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiDrawVodVideoListener {
    void onVideoStart(ADSuyiDrawVodAdInfo info);

    void onVideoPause(ADSuyiDrawVodAdInfo info);

    void onVideoComplete(ADSuyiDrawVodAdInfo info);

    void onVideoError(ADSuyiDrawVodAdInfo info, ADSuyiError error);
}
