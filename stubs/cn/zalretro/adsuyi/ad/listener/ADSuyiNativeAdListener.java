// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): native ad callbacks.
package cn.zalretro.adsuyi.ad.listener;

import java.util.List;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

public interface ADSuyiNativeAdListener extends ADSuyiAdListener {
    void onAdReceive(List<ADSuyiNativeAdInfo> list);

    void onAdExpose(ADSuyiNativeAdInfo info);

    void onAdClick(ADSuyiNativeAdInfo info);

    void onAdClose(ADSuyiNativeAdInfo info);

    void onAdFailed(ADSuyiError error);

    void onRenderFailed(ADSuyiNativeAdInfo info, ADSuyiError error);
}
