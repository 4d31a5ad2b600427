/*
 * Adapter for self-rendered (native) ads: it marks these ads as cacheable and builds a
 * NativePresenter for each one.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.NativePresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;

/**
 * 类说明：自渲染广告适配器
 */
public class NativeAdapter extends BaseAdAdapter {

    public NativeAdapter(ADSuyiNativeAd adAd) {
        super(adAd);
    }

    @Override
    public boolean isCacheable() {
        return true;
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        ADSuyiNativeAd ad = (ADSuyiNativeAd) adAd;
        return new NativePresenter(ad, handler);
    }
}
