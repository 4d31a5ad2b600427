// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.core.presenter;

import android.os.Handler;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.base.AdPresenter;

public class RewardVodPresenter extends AdPresenter {
    public RewardVodPresenter(ADSuyiRewardVodAd ad, Handler handler) {
        super(ad, handler);
    }
}
