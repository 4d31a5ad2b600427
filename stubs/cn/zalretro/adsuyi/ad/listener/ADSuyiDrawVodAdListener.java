// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;

public interface ADSuyiDrawVodAdListener extends ADSuyiAdListener {
    void onAdReceive(List<ADSuyiDrawVodAdInfo> list);

    void onAdExpose(ADSuyiDrawVodAdInfo info);

    void onAdClick(ADSuyiDrawVodAdInfo info);
}
