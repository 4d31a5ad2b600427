/*
 * In-app notice adapter: it adds nothing to the base class except building an InnerNoticePresenter
 * for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.InnerNoticePresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;

/**
 * 类说明：应用内广告适配器
 */
public class InnerNoticeAdapter extends BaseAdAdapter {

    public InnerNoticeAdapter(ADSuyiInnerNoticeAd adAd) {
        super(adAd);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast requires an in-app notice ad; any other ad type throws ClassCastException
        // before a presenter is built.
        ADSuyiInnerNoticeAd ad = (ADSuyiInnerNoticeAd) adAd;
        return new InnerNoticePresenter(ad, handler);
    }
}
