// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.listener;

import admsdk.library.ad.model.IAdmNativeRewardAd;

public interface IAdmobileRewardListener {
    void onAdClick();

    void onAdReward();

    void onVideoCompleted();

    void onVideoSkip();

    void onVideoError();

    void onAdExposure();

    void onAdClose();

    /** The reward ad this listener is bound to. */
    IAdmNativeRewardAd getAdmNativeRewardAd();
}
