/*
 * Rewarded video adapter: it adds nothing to the base class except building a RewardVodPresenter
 * for the ad.
 */
package cn.zalretro.adsuyi.core.adapter;

import android.os.Handler;

import cn.zalretro.adsuyi.base.AdPresenter;
import cn.zalretro.adsuyi.base.BaseAdAdapter;
import cn.zalretro.adsuyi.core.presenter.RewardVodPresenter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;

/**
 * 类说明：激励视频广告适配器
 */
public class RewardVodAdapter extends BaseAdAdapter {

    public RewardVodAdapter(ADSuyiRewardVodAd adAd) {
        super(adAd);
    }

    @Override
    public AdPresenter createPresenter(ADSuyiAd adAd, Handler handler) {
        // The cast requires a rewarded video ad; any other ad type throws ClassCastException.
        ADSuyiRewardVodAd ad = (ADSuyiRewardVodAd) adAd;
        return new RewardVodPresenter(ad, handler);
    }
}
