// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;

public interface ADSuyiInnerNoticeAdListener extends ADSuyiAdListener {
    void onAdReceive(ADSuyiInnerNoticeAdInfo info);

    void onAdReady(ADSuyiInnerNoticeAdInfo info);

    void onAdExpose(ADSuyiInnerNoticeAdInfo info);

    void onAdClick(ADSuyiInnerNoticeAdInfo info);

    void onAdClose(ADSuyiInnerNoticeAdInfo info);

    void onAdSkip(ADSuyiInnerNoticeAdInfo info);
}
