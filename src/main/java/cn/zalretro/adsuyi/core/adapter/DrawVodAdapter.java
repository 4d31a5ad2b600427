/*
 * Adapter for short-video feed ads: it marks these ads as cacheable and builds a DrawVodPresenter
 * for each one.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.DrawVodPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiDrawVodAd;

/**
 * 类说明：短视频信息流适配器
 */
public class DrawVodAdapter extends BaseAdAdapter {

    public DrawVodAdapter(ADSuyiDrawVodAd adAd) {
        super(adAd);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        ADSuyiDrawVodAd ad = (ADSuyiDrawVodAd) adAd;
        return new DrawVodPresenter(ad, handler);
    }
}
