// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.listener;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;

public interface ADSuyiInterstitialAdListener extends ADSuyiAdListener {
    void onAdReceive(ADSuyiInterstitialAdInfo info);

    void onAdReady(ADSuyiInterstitialAdInfo info);

    void onAdExpose(ADSuyiInterstitialAdInfo info);

    void onAdClick(ADSuyiInterstitialAdInfo info);

    void onAdClose(ADSuyiInterstitialAdInfo info);
}
