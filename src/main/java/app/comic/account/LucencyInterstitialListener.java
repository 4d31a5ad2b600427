/*
 * Plays an interstitial ad for LucencyActivity and finishes that activity when the ad closes.
 * Every load callback, success or failure, first sets allowBackPress, so back is allowed once the
 * request has settled. A non-empty load shows the first ad with sound on, landscape matching the
 * activity's requested orientation, and a close listener that finishes the activity. An empty or
 * null list shows nothing and leaves the activity open.
 */
package app.comic.account;

import android.app.Activity;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.dravevel.comic.mvvm.view.activity.LucencyActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LucencyInterstitialListener implements KsLoadManager.InterstitialAdListener {
    public final LucencyActivity activity;

    public LucencyInterstitialListener(LucencyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        this.activity.allowBackPress = true;
    }

    @Override
    public void onRequestResult(int i) {
        this.activity.allowBackPress = true;
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        this.activity.allowBackPress = true;
        boolean z = true;
        // Only the first ad in the list is used; any others are dropped.
        if (!(list == null || list.isEmpty())) {
            KsInterstitialAd ksInterstitialAd = list.get(0);
            Activity activity2 = this.activity.getActivity();
            Intrinsics.checkNotNullParameter(activity2, "activity");
            // showLandscape is true only when the requested orientation is 0, Android's
            // SCREEN_ORIENTATION_LANDSCAPE. Any other value, unspecified included, gives portrait.
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(activity2.getRequestedOrientation() != 0 ? false : z).build();
            Intrinsics.checkNotNullExpressionValue(build, "KsVideoPlayConfig.Builde\u2026APE)\n            .build()");
            ksInterstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClosed() {
                    // Closing the ad ends the host activity, so the ad is its last visible step.
                    LucencyInterstitialListener.this.activity.finish();
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdShow() {
                }

                @Override
                public void onPageDismiss() {
                }

                @Override
                public void onSkippedAd() {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                }

                @Override
                public void onVideoPlayStart() {
                }
            });
            ksInterstitialAd.showInterstitialAd(this.activity.getActivity(), build);
        }
    }
}
