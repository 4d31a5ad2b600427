// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): reward-video callbacks.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiRewardVodAdListener extends ADSuyiAdListener {
    void onAdReceive(ADSuyiAdInfo info);

    void onAdExpose(ADSuyiAdInfo info);

    void onAdClick(ADSuyiAdInfo info);

    void onAdClose(ADSuyiAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onReward(ADSuyiRewardVodAdInfo info);

    void onVideoCache(ADSuyiRewardVodAdInfo info);

    void onVideoComplete(ADSuyiRewardVodAdInfo info);

    void onVideoError(ADSuyiRewardVodAdInfo info, ADSuyiError error);
}
