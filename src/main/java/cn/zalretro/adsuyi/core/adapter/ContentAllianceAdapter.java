/*
 * Content alliance adapter: it adds nothing to the base class except building a
 * ContentAlliancePresenter for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.ContentAlliancePresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiContentAllianceAd;

/**
 * 类说明：内容联盟适配器
 */
public class ContentAllianceAdapter extends BaseAdAdapter {

    public ContentAllianceAdapter(ADSuyiContentAllianceAd adAd) {
        super(adAd);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast requires a content alliance ad; any other ad type throws ClassCastException
        // before a presenter is built.
        ADSuyiContentAllianceAd ad = (ADSuyiContentAllianceAd) adAd;
        return new ContentAlliancePresenter(ad, handler);
    }
}
