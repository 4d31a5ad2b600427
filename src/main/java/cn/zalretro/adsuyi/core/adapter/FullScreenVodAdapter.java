/*
 * Full-screen video adapter: it adds nothing to the base class except building a
 * FullScreenVodPresenter for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.FullScreenVodPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiFullScreenVodAd;

/**
 * 类说明：全屏视频广告适配器
 */
public class FullScreenVodAdapter extends BaseAdAdapter {

    public FullScreenVodAdapter(ADSuyiFullScreenVodAd adAd) {
        super(adAd);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast requires a full-screen video ad; any other ad type throws ClassCastException
        // before a presenter is built.
        ADSuyiFullScreenVodAd ad = (ADSuyiFullScreenVodAd) adAd;
        return new FullScreenVodPresenter(ad, handler);
    }
}
