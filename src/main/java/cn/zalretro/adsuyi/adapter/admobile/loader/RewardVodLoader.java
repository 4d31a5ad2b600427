/*
 * Requests a single reward video ad and hands it to the reward listener. Orientation, skip time
 * and mute reach the client through the base loader's hooks, which loadAds applies before
 * requesting.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.RewardVodAdapter;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.List;

/**
 * 激励视频广告加载器类
 */

public class RewardVodLoader extends AbstractAdLoader<RewardVodAdapter, ADSuyiRewardVodAdListener> {

    public int skipTime;
    public boolean isVertical;
    public boolean mute;

    public RewardVodLoader(int orientation, String posId, boolean isPreload, boolean isSoundOn, String slotId, int skipTime, ADSuyiRewardVodAdListener adListener, boolean mute) {
        super(posId, 1, isPreload, isSoundOn, slotId, "rewardvod", adListener);
        this.skipTime = skipTime;
        // Orientation 2 means vertical; anything else is horizontal.
        this.isVertical = 2 == orientation;
        this.mute = mute;
    }

    @Override
    public boolean isVerticalVideo() {
        return isVertical;
    }

    @Override
    public void notifyAdLoaded(List<RewardVodAdapter> adInfoList) {
        if(adListener != null) {
            // Received is reported before cached for the single ad.
            RewardVodAdapter rewardAdapter = adInfoList.get(0);
            adListener.onAdReceive(rewardAdapter);
            adListener.onVideoCache(rewardAdapter);
        }
    }

    @Override
    public int getRewardSkipTime() {
        // -1 selects the default of 30, so skipTime -1 yields 30, while the full-screen loader's
        // default is 5. Other values pass through unchanged.
        return skipTime == -1 ? 30 : skipTime;
    }

    @Override
    public RewardVodAdapter createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        // A reply that is not a reward ad is logged and dropped, so the single request ends in the
        // base loader's -10002 failure.
        if(iAdmNativeAd instanceof IAdmNativeRewardAd) {
            RewardVodAdapter rewardVodAdapter = new RewardVodAdapter(posId);
            rewardVodAdapter.setAdapterAdInfo((IAdmNativeRewardAd) iAdmNativeAd);
            rewardVodAdapter.setAdListener(adListener);
            return rewardVodAdapter;
        } else {
            ADSuyiLogUtil.d("当前广告对象不是激励视频");
            return null;
        }
    }

    @Override
    public boolean isMuted() {
        return mute;
    }

}
