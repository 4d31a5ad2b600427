/*
 * Requests a single full-screen video ad and hands it to the full-screen listener. Orientation,
 * skip time and mute reach the client through the base loader's hook methods, which loadAds
 * applies before requesting.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.RewardVodAd;
import cn.zalretro.adsuyi.util.ADSuyiLogUtil;

import java.util.List;

/**
 * 全屏视频广告加载器
 */

public class FullScreenVodLoader extends AbstractAdLoader<RewardVodAd, ADSuyiFullScreenVodAdListener> {

    public int skipTime;
    public final boolean isVertical;
    public boolean mute;

    public FullScreenVodLoader(int orientation, String posId, boolean isPreload, boolean isSoundOn, String slotId,
                               int skipTime, ADSuyiFullScreenVodAdListener adListener, boolean mute) {
        super(posId, 1, isPreload, isSoundOn, slotId, "fullscreenvod", adListener);
        this.skipTime = skipTime;
        // Only orientation value 2 selects vertical; any other value is horizontal.
        this.isVertical = 2 == orientation;
        this.mute = mute;
    }

    @Override
    public boolean isVerticalVideo() {
        return isVertical;
    }

    @Override
    public void notifyAdLoaded(List<RewardVodAd> adInfoList) {
        if(adListener != null) {
            // The single ad is announced as received and then as cached, in that order.
            RewardVodAd rewardVodAd = adInfoList.get(0);
            adListener.onAdReceive(rewardVodAd);
            adListener.onVideoCache(rewardVodAd);
        }
    }

    @Override
    public int getRewardSkipTime() {
        // -1 selects the default of 5, so skipTime -1 yields 5; any other value, including 0,
        // passes through unchanged.
        return skipTime == -1 ? 5 : skipTime;
    }

    @Override
    public RewardVodAd createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        // A reply that is not a reward-type ad is logged and dropped, and with only one request
        // this ends in the base loader's -10002 failure.
        if(iAdmNativeAd instanceof IAdmNativeRewardAd) {
            RewardVodAd rewardVodAd = new RewardVodAd(posId);
            rewardVodAd.setAdapterAdInfo((IAdmNativeRewardAd) iAdmNativeAd);
            rewardVodAd.setAdListener(adListener);
            return rewardVodAd;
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
