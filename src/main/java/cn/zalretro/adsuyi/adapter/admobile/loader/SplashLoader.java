/*
 * Requests one splash ad, renders it into the caller's container through a SplashAdView, and then
 * tells the splash listener it was received. The view is kept so that release can free it before
 * the base loader releases the client and the ad list.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.admobile.ads.BaseAdmobileAd;
import cn.zalretro.adsuyi.adapter.admobile.splash.SplashAdView;

import java.util.List;

/**
 * 开屏广告加载器类
 */

public class SplashLoader extends AbstractAdLoader<BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd>, ADSuyiSplashAdListener> {

    public ADSuyiSplashAdContainer container;
    public SplashAdView splashShower;

    public SplashLoader(ADSuyiSplashAdContainer container, boolean cacheOnly, String posId, boolean isPreload, boolean isSoundOn, String slotId, ADSuyiSplashAdListener adListener) {
        super(posId, 1, isPreload, isSoundOn, slotId, "splashad", adListener);
        this.container = container;
    }

    @Override
    public void release() {
        // The listener is cleared first, so nothing reaches it while the view and client are torn
        // down.
        adListener = null;
        if(splashShower != null) {
            splashShower.release();
            splashShower = null;
        }
        super.release();
    }

    @Override
    public void notifyAdLoaded(List<BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd>> adInfoList) {
        // With no container or no listener, the loaded ad is neither shown nor reported.
        if (container == null || adListener == null) {
            return;
        }
        BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd> baseAdmobileAd = adInfoList.get(0);
        // renderSplash is called before onAdReceive, so the listener hears of the ad only after it
        // has been handed to the container's view.
        splashShower = new SplashAdView(container, baseAdmobileAd, adListener);
        splashShower.renderSplash();
        adListener.onAdReceive(baseAdmobileAd);
    }

    @Override
    public BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd> createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        BaseAdmobileAd<ADSuyiSplashAdListener, IAdmNativeAd> baseAdmobileAd = new BaseAdmobileAd<>(posId);
        baseAdmobileAd.setAdapterAdInfo(iAdmNativeAd);
        baseAdmobileAd.setAdListener(adListener);
        return baseAdmobileAd;
    }

}
