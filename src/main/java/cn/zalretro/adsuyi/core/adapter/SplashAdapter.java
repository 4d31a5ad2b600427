/*
 * Splash ad adapter. Both ways of setting the position id, plain and with network request info,
 * first pass the id to the splash container and then defer to the base class. Splash ads are
 * marked cacheable, and each one gets a SplashPresenter.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.SplashPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;
import cn.zalretro.adsuyi.ad.api.ADSuyiNetworkRequestInfo;

/**
 * 类说明：开屏广告适配器
 */
public class SplashAdapter extends BaseAdAdapter {

    public SplashAdapter(ADSuyiSplashAd adAd) {
        super(adAd);
    }

    @Override
    public void setPosId(String posId, int style) {
        ADSuyiSplashAd ad = (ADSuyiSplashAd) getAd();
        // Unlike the banner adapter, there is no container type check here: any non-null container
        // receives the id. When the ad or its container is missing, the step is skipped and the
        // base class still runs.
        if (ad != null && ad.getContainer() != null) {
            ad.getContainer().setPosId(posId);
        }
        super.setPosId(posId, style);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        ADSuyiSplashAd ad = (ADSuyiSplashAd) adAd;
        return new SplashPresenter(ad, handler);
    }

    @Override
    public void setPosIdWithRequestInfo(String posId, int style, ADSuyiNetworkRequestInfo adSuyiNetworkRequestInfo) {
        ADSuyiSplashAd ad = (ADSuyiSplashAd) getAd();
        if (ad != null && ad.getContainer() != null) {
            ad.getContainer().setPosId(posId);
        }
        super.setPosIdWithRequestInfo(posId, style, adSuyiNetworkRequestInfo);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }
}
