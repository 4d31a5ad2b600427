/*
 * Receives reward-video load results and moves the BlindBoxOpenDialog host on through its static
 * navigateNext. That happens immediately on a load error, or once a loaded ad's page is dismissed.
 * On success only the first ad in the list is shown, with sound enabled, using the host's
 * activity.
 */
package app.ads.dialog;

import android.app.Activity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RewardAdLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final BlindBoxOpenDialog host;

    public RewardAdLoadListener(BlindBoxOpenDialog host) {
        this.host = host;
    }

    @Override
    public void onError(int code, String message) {
        BlindBoxOpenDialog.navigateNext(this.host);
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        // A null or empty list shows nothing and does not call navigateNext.
        if (adList != null && !adList.isEmpty()) {
            KsRewardVideoAd videoAds = adList.get(0);
            // Only dismissal of the ad page continues the host's flow; the other callbacks are
            // empty.
            videoAds.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onPageDismiss() {
                    BlindBoxOpenDialog.navigateNext(host);
                }

                @Override
                public void onVideoPlayError(int p0, int p1) {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onRewardStepVerify(int p0, int p1) {
                }

                @Override
                public void onVideoSkipToEnd(long p0) {
                }

                @Override
                public void onRewardVerify() {
                }
            });
            Activity activity = host.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Requested orientation 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so landscape
            // is requested only when the activity explicitly asks for landscape. Sensor-based or
            // unspecified orientations pass false.
            KsVideoPlayConfig playConfig = (new KsVideoPlayConfig.Builder())
                    .videoSoundEnable(true)
                    .showLandscape(activity.getRequestedOrientation() == 0)
                    .build();
            Intrinsics.checkNotNullExpressionValue(playConfig, "KsVideoPlayConfig.Builde\u2026APE)\n            .build()");
            videoAds.showRewardVideoAd(activity, playConfig);
        }
    }
}
