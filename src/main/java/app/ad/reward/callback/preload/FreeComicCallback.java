package app.ad.reward.callback.preload;

import android.content.Context;

import android.app.Service;
import com.dravevel.comic.mvvm.model.bean.AdGroup;

import app.ad.RewardVodAdLoader;
import app.ad.store.AdStore;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;

/**
 * Preload callback of AdService for the free-comic reward video: the received ad is parked in AdStore's
 * primary slot until the comic screen shows it.
 */
public final class FreeComicCallback implements RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {
    public final Service service;
    public final Context context;

    public FreeComicCallback(Service service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public void onAdReceive(AdGroup<ADSuyiRewardVodAdInfo> group) {
        AdStore.rewardAdGroup = group;
    }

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
