package app.ad.reward;

import android.content.Context;

import android.app.Service;
import com.dravevel.comic.mvvm.model.bean.AdGroup;

import app.ad.RewardVodAdLoader;
import app.ad.store.AdStore;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Preload callback of AdService for the unlock reward video: the received ad is parked in AdStore until a
 * screen shows it. Loader type 1 fills the alternate slot, other types the primary one.
 */
public class RewardVodCallback implements RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    public final Service service;
    public final int type;
    public final Context context;

    public RewardVodCallback(Service service, int type, Context context) {
        this.service = service;
        this.type = type;
        this.context = context;
    }

    @Override
    public void onAdReceive(AdGroup<ADSuyiRewardVodAdInfo> group) {
        // A load overwrites only its own slot: type 1 replaces the alternate group, any other type
        // the primary one, and the other slot is left as it is.
        if (type == 1) {
            AdStore.rewardAdGroupAlt = group;
        } else {
            AdStore.rewardAdGroup = group;
        }
    }

    /**
     * Clicks, closes, exposures, failures, completions and render errors are ignored, so a failed
     * preload leaves whatever group the slot held before.
     */
    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
    }

    @Override
    public void onAdExpose() {
    }

    @Override
    public void onAdFailed(String reason) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error) {
    }
}
