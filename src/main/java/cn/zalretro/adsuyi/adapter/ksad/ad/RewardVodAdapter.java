/*
 * Wraps a KsRewardVideoAd and acts as its interaction listener, so the SDK's playback callbacks
 * reach the ADSuyiRewardVodAdListener as click, close, reward, completion, error and expose
 * events. setRewardVideoAd, also reached through setAdapterAdInfo, must run first so the listener
 * is attached. showRewardVod then plays the ad once with the configured orientation and sound, and
 * releaseAdapter drops the stored ad.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * 快手 激励视频 Adapter
 */
public class RewardVodAdapter extends BaseAdapter implements ADSuyiRewardVodAdInfo, KsRewardVideoAd.RewardAdInteractionListener {

    public boolean landscape, muted;
    /**
     * Set after the first show call passes its checks, which blocks any repeat show.
     */
    public boolean shown;

    public RewardVodAdapter(String adSlotID, boolean landscape, boolean muted) {
        super(adSlotID);
        this.landscape = landscape;
        this.muted = muted;
    }

    /**
     * Registers this object as the listener only when a non-null ad is stored; release passes
     * null, which just clears the stored ad.
     */
    public void setRewardVideoAd(KsRewardVideoAd ksRewardVideoAd) {
        super.setAdapterAdInfo(ksRewardVideoAd);
        if (getAdapterAdInfo() != null) {
            ((KsRewardVideoAd) getAdapterAdInfo()).setRewardAdInteractionListener(this);
        }
    }

    @Override
    public void setAdapterAdInfo(Object object) {
        setRewardVideoAd((KsRewardVideoAd) object);
    }

    @Override
    public boolean hasExpired() {
        // Always false, so the expiry check in showRewardVod never blocks showing.
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null && ((KsRewardVideoAd) getAdapterAdInfo()).isAdEnable();
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onPageDismiss() {
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void onRewardVerify() {
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onReward(this);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onVideoComplete(this);
        }
    }

    @Override
    public void onVideoPlayError(int code, int extra) {
        // Folds both SDK codes into one error; for example, code 5 with extra 12 gives
        // ADSuyiError(5, "extraCode : 12").
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onVideoError(this, new ADSuyiError(code, "extraCode : " + extra));
        }
    }

    /**
     * Playback start is reported to the listener as the expose event.
     */
    @Override
    public void onVideoPlayStart() {
        if (getAdListener() != null) {
            ((ADSuyiRewardVodAdListener) getAdListener()).onAdExpose(this);
        }

    }

    @Override
    public void onRewardStepVerify(int i, int i1) {
    }

    @Override
    public void onVideoSkipToEnd(long l) {
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        setRewardVideoAd(null);
    }

    @Override
    public void showRewardVod(Activity activity) {
        // Every condition must hold; a released, not-ready or already-shown adapter makes the call
        // a silent no-op, with no error reported to the listener.
        if (activity != null && !isReleased() && isReady() && getAdapterAdInfo() != null && !hasShown() && !hasExpired()) {
            // Sound is enabled when muted is false, and landscape selects the playback
            // orientation.
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .videoSoundEnable(!muted)
                    .build();
            ((KsRewardVideoAd) getAdapterAdInfo()).showRewardVideoAd(activity, ksVideoPlayConfig);
            shown = true;
        }
    }
}
