/*
 * Banner ad adapter: it passes the position id on to the banner's container and builds a
 * BannerPresenter for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.BannerPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.widget.ADSuyiInterceptContainer;

/**
 * 类说明：横幅广告适配器
 */
public class BannerAdapter extends BaseAdAdapter {

    public BannerAdapter(ADSuyiBannerAd adAd) {
        super(adAd);
    }

    @Override
    public void setPosId(String posId, int style) {
        ADSuyiBannerAd ad = (ADSuyiBannerAd) getAd();
        // The id goes to the container only when an ad and a container exist and the container is
        // an intercepting one; in every other case the container is left alone.
        if (ad != null && ad.getContainer() != null) {
            if (ad.getContainer() instanceof ADSuyiInterceptContainer) {
                ((ADSuyiInterceptContainer) ad.getContainer()).setPosId(posId);
            }
        }
        // The base class handling runs in every case, after the container has been updated.
        super.setPosId(posId, style);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast assumes the base class hands back a banner ad; any other ad type throws
        // ClassCastException.
        ADSuyiBannerAd ad = (ADSuyiBannerAd) adAd;
        return new BannerPresenter(ad, handler);
    }
}
