/*
 * Receives the kwad SDK's reward-video result and wraps the first ad in a RewardVodAdapter that
 * carries the mute flag. It then reports the ad as received and then as cached. SDK errors and an
 * empty result go to the inherited onAdFailed, and onRequestResult is ignored. release frees the
 * wrapper.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.RewardVodAdapter;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class RewardVodAdLoader extends BaseAdLoader<ADSuyiRewardVodAdListener> implements KsLoadManager.RewardVideoAdListener {

    public RewardVodAdapter rewardVodAd;

    public boolean autoPlay, muted;

    public RewardVodAdLoader(String platformPosId, ADSuyiRewardVodAdListener adListener, boolean muted, boolean autoPlay) {
        super(platformPosId, adListener);
        this.muted = muted;
        this.autoPlay = autoPlay;
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // A null or empty list becomes failure -20110.
        if (list == null || list.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        if (getAdListener() != null) {
            // Only list.get(0) is used. muted is read from the field here, so its value when the
            // callback arrives is the one that counts.
            rewardVodAd = new RewardVodAdapter(getPlatformPosId(), false, muted);
            rewardVodAd.setRewardVideoAd(list.get(0));
            rewardVodAd.setAdListener(getAdListener());
            // onAdReceive comes before onVideoCache, in the same order as the full-screen loader.
            getAdListener().onAdReceive(rewardVodAd);
            getAdListener().onVideoCache(rewardVodAd);
        }
    }

    @Override
    public void release() {
        super.release();
        // The null check covers a release before any successful load.
        if (rewardVodAd != null) {
            rewardVodAd.release();
            rewardVodAd = null;
        }
    }
}
