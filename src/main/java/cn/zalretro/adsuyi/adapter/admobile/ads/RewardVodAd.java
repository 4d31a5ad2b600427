/*
 * Adapts a native reward video ad to the full-screen video interface. showFullScreenVod works once
 * per instance: it registers this object as the ad's reward listener and starts playback. The ad's
 * callbacks then come back into the listener methods here. Each of these passes its event (click,
 * completion, error, exposure or close) to the ADSuyi listener when one is set.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.listener.IAdmobileRewardListener;
import admsdk.library.ad.model.IAdmNativeRewardAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

public class RewardVodAd extends BaseAdmobileAd<ADSuyiFullScreenVodAdListener, IAdmNativeRewardAd> implements IAdmobileRewardListener, ADSuyiFullScreenVodAdInfo {

    public boolean shown;

    public RewardVodAd(String adSourceId) {
        super(adSourceId);
    }

    /**
     * Returns the wrapped reward ad itself, which is null once releaseAdapter has cleared it.
     */
    @Override
    public IAdmNativeRewardAd getAdmNativeRewardAd() {
        return getAdapterAdInfo();
    }


    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showFullScreenVod(Activity activity) {
        if(activity!=null && isReady() && !isReleased() &&
                !hasShown() && !hasExpired() && getAdapterAdInfo() != null) {
            // This is marked before playback starts, so a second call is ignored. Registering
            // before startRewardVod means callbacks raised during playback reach this object.
            shown = true;
            getAdapterAdInfo().registerRewardListener(this);
            getAdapterAdInfo().startRewardVod(activity);
        }
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onAdClick() {
        if(getAdListener()!=null) {
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onAdReward() {

    }

    @Override
    public void onVideoCompleted() {
        if(getAdListener()!=null) {
            getAdListener().onVideoComplete(this);
        }
    }

    @Override
    public void onVideoSkip() {

    }

    /**
     * The native callback carries no error detail, so a fixed code -1 with the message "unknown"
     * is reported.
     */
    @Override
    public void onVideoError() {
        if(getAdListener()!=null) {
            getAdListener().onVideoError(this, new ADSuyiError(-1,"unknown"));
        }
    }

    @Override
    public void onAdExposure() {
        if(getAdListener()!=null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onAdClose() {
        if(getAdListener()!=null) {
            getAdListener().onAdClose(this);
        }
    }
}
