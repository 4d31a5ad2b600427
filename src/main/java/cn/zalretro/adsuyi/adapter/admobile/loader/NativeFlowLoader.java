/*
 * Requests a caller-chosen number of flow ads, wraps each in a NativeFeedAdapter with the
 * auto-play flag, and delivers them as one list after all requests reply.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeFeedAdapter;

import java.util.List;

/**
 * 原生广告加载器类
 */

public class NativeFlowLoader extends AbstractAdLoader<NativeFeedAdapter, ADSuyiNativeAdListener> {

    public boolean isAutoPlay;

    public NativeFlowLoader(boolean autoPlay, String posId, int adCount, boolean isPreload, boolean isSoundOn, String slotId, ADSuyiNativeAdListener adListener) {
        super(posId, adCount, isPreload, isSoundOn, slotId, "flow", adListener);
        isAutoPlay = autoPlay;
    }

    @Override
    public void notifyAdLoaded(List<NativeFeedAdapter> adInfoList) {
        if(adListener != null) {
            // A fresh list is passed, so the listener does not hold the loader's own list that
            // release() drops.
            adListener.onAdReceive(new java.util.ArrayList<>(adInfoList));
        }
    }

    @Override
    public NativeFeedAdapter createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        NativeFeedAdapter nativeFeedAdapter = new NativeFeedAdapter(posId, isAutoPlay);
        nativeFeedAdapter.setAdapterAdInfo(iAdmNativeAd);
        nativeFeedAdapter.setAdListener(adListener);
        return nativeFeedAdapter;
    }

}
