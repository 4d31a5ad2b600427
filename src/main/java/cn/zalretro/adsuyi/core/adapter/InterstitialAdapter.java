/*
 * Interstitial ad adapter: it adds nothing to the base class except building an
 * InterstitialPresenter for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.InterstitialPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;

/**
 * 类说明：插屏广告适配器
 */
public class InterstitialAdapter extends BaseAdAdapter {

    public InterstitialAdapter(ADSuyiInterstitialAd adAd) {
        super(adAd);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast requires an interstitial ad; any other ad type throws ClassCastException before
        // a presenter is built.
        ADSuyiInterstitialAd ad = (ADSuyiInterstitialAd) adAd;
        return new InterstitialPresenter(ad, handler);
    }
}
