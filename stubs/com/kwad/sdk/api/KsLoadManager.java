// Stand-in for the Kuaishou ad SDK load manager (com.kwad.sdk is not on any registry).
// Native, feed and interstitial loads report no fill; a reward-video load gives one plain ad that, when shown, reports
// play start, reward, play end and dismiss, so the app's reward-gated jobs run. Callbacks come on the main Looper.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    static final int NO_FILL = 40003;

    /**
     * The scene is ignored here; the real SDK requests ads for its position id and count.
     */
    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        post(() -> {
            listener.onRequestResult(1);
            listener.onRewardVideoAdLoad(Collections.singletonList(new RewardVideoAd()));
        });
    }

    public void loadNativeAd(KsScene scene, NativeAdListener listener) {
        post(() -> listener.onError(NO_FILL, "no ad"));
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        post(() -> listener.onError(NO_FILL, "no ad"));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        post(() -> listener.onError(NO_FILL, "no ad"));
    }

    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** The plain reward ad: showing it plays through at once. */
    static final class RewardVideoAd implements KsRewardVideoAd {
        private RewardAdInteractionListener listener;
        private boolean shown;

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        /**
         * Opens no page; the real ad plays its video before these callbacks.
         */
        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            shown = true;
            post(() -> {
                RewardAdInteractionListener l = listener;
                if (l == null) return;
                l.onVideoPlayStart();
                l.onRewardVerify();
                l.onVideoPlayEnd();
                l.onPageDismiss();
            });
        }
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> list);
    }

    public interface NativeAdListener {
        void onError(int code, String msg);

        void onNativeAdLoad(List<KsNativeAd> list);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> list);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> list);
    }

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> list);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list);
    }
}
