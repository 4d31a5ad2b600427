/*
 * Wraps an admsdk reward video ad, forwarding each SDK reward callback to the registered
 * ADSuyiRewardVodAdListener with this adapter as the ad. showRewardVod starts playback at most
 * once per instance.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.listener.IAdmobileRewardListener;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

public class RewardVodAdapter extends BaseAdmobileAd<ADSuyiRewardVodAdListener,
        IAdmNativeRewardAd> implements IAdmobileRewardListener,ADSuyiRewardVodAdInfo{

    /**
     * Set when showRewardVod starts playback and never cleared here, so hasShown stays true
     * afterwards.
     */
    public boolean rewardShown;

    public RewardVodAdapter(String tag) {
        super(tag);
    }

    @Override
    public IAdmNativeRewardAd getAdmNativeRewardAd() {
        return getAdapterAdInfo();
    }

    @Override
    public boolean hasShown() {
        return rewardShown;
    }

    @Override
    public boolean isReady() {
        // Always true, and hasExpired is always false, so neither check ever blocks showRewardVod.
        return true;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public void onAdClick() {
        if (getAdListener() != null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdClose() {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onAdExposure() {
        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onAdReward() {
        if (getAdListener() != null) {
            getAdListener().onReward(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        if (getAdListener() != null) {
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError() {
        if (getAdListener() != null) {
            // No error detail comes from the SDK, so a fixed code -1 is reported.
            getAdListener().onVideoError(this, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void onVideoSkip() {

    }

    @Override
    public void showRewardVod(Activity showActivity) {
        // Returns silently when the activity is null, the adapter is released, the ad was already
        // shown or no ad is bound.
        if (showActivity == null || isReleased() || !isReady() || hasShown() || hasExpired() || getAdapterAdInfo() == null) {
            return;
        }
        // The flag is set first so a repeated call returns early. The listener is registered
        // before startRewardVod so the playback callbacks reach this adapter.
        rewardShown = true;
        getAdapterAdInfo().registerRewardListener(this);
        getAdapterAdInfo().startRewardVod(showActivity);
    }
}
