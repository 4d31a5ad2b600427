/*
 * Requests one interstitial ad, wraps it with the caller's display style, and reports it to the
 * interstitial listener as received and then ready.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.InterstitialAd;

import java.util.List;

/**
 * 插屏广告加载器类
 */

public class InterstitialLoader extends AbstractAdLoader<InterstitialAd, ADSuyiInterstitialAdListener> {

    public int showMode;

    public InterstitialLoader(String posId, boolean isPreload, boolean isSoundOn, String slotId, ADSuyiInterstitialAdListener adListener, int showMode) {
        // The base loader sends "interstitial" as a STARTUP request, the same client type that
        // splash ads use.
        super(posId, 1, isPreload, isSoundOn, slotId, "interstitial", adListener);
        this.showMode = showMode;
    }

    @Override
    public void notifyAdLoaded(List<InterstitialAd> adInfoList) {
        if(adListener != null) {
            InterstitialAd interstitialAd = adInfoList.get(0);
            adListener.onAdReceive(interstitialAd);
            adListener.onAdReady(interstitialAd);
        }
    }

    @Override
    public InterstitialAd createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        InterstitialAd interstitialAd = new InterstitialAd(posId);
        interstitialAd.setAdapterAdInfo(iAdmNativeAd);
        // showMode is handed to the wrapper unchanged as its style.
        interstitialAd.setStyle(showMode);
        interstitialAd.setAdListener(adListener);
        return interstitialAd;
    }

}
