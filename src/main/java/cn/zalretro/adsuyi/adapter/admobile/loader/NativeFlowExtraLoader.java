/*
 * Requests a caller-chosen number of flow ads and wraps each one in a NativeExpressAdapter. Each
 * wrapper carries the auto-play flag, the extra parameters and the extra data. All wrapped ads are
 * delivered together once every request has replied.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.NativeExpressAdapter;

import java.util.List;

/**
 * 带额外参数的原生广告加载器类
 */

public class NativeFlowExtraLoader extends AbstractAdLoader<NativeExpressAdapter, ADSuyiNativeAdListener> {

    public boolean isAutoPlay;
    public ADSuyiExtraParams extraParams;
    public String extraData;

    public NativeFlowExtraLoader(boolean isAutoPlay, String posId, int adCount, boolean isPreload, boolean isSoundOn, String slotId, ADSuyiNativeAdListener adListener, ADSuyiExtraParams extraParams, String extraData) {
        // adCount comes from the caller, and a value of zero or less makes loadAds fail at once
        // with -10001.
        super(posId, adCount, isPreload, isSoundOn, slotId, "flow", adListener);
        this.isAutoPlay = isAutoPlay;
        this.extraParams = extraParams;
        this.extraData = extraData;
    }

    @Override
    public void notifyAdLoaded(List<NativeExpressAdapter> adInfoList) {
        if(adListener != null) {
            // The listener gets a new list rather than adInfoList itself, which release() later
            // passes to ADSuyiAdUtil.releaseList and then drops.
            adListener.onAdReceive(new java.util.ArrayList<>(adInfoList));
        }
    }

    @Override
    public NativeExpressAdapter createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        NativeExpressAdapter nativeExpressModel = new NativeExpressAdapter(posId, isAutoPlay, extraParams, extraData);
        nativeExpressModel.bindAdInfo(iAdmNativeAd);
        nativeExpressModel.setAdListener(adListener);
        return nativeExpressModel;
    }

}
