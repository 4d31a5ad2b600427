/*
 * Loads a kwad SDK interstitial and also acts as that ad's interaction listener.
 * onInterstitialAdLoad wraps the first ad in a KsInterstitialAdapter and registers this loader on
 * the SDK ad. Later show, click and close events therefore come back here and are forwarded to the
 * listener with the same wrapper. Video, page-dismiss, skip and request-result callbacks are
 * ignored. SDK errors and empty results go to the inherited onAdFailed.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.KsInterstitialAdapter;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class InterstitialAdLoader extends BaseAdLoader<ADSuyiInterstitialAdListener> implements KsInterstitialAd.AdInteractionListener, KsLoadManager.InterstitialAdListener {

    public KsInterstitialAdapter interstitialAd; // 插屏广告实例

    public boolean autoPlay; // 是否自动播放视频

    public InterstitialAdLoader(String platformPosId, ADSuyiInterstitialAdListener adListener, boolean autoPlay) {
        super(platformPosId, adListener);
        this.autoPlay = autoPlay;
    }

    @Override
    public void onVideoPlayStart() {

    }

    @Override
    public void onVideoPlayEnd() {

    }

    @Override
    public void onVideoPlayError(int errorCode, int extra) {

    }

    /**
     * Forwarding needs both a listener and a wrapper, so events that arrive after release has
     * cleared interstitialAd are dropped.
     */
    @Override
    public void onAdShow() {
        if (getAdListener() != null && interstitialAd != null) {
            getAdListener().onAdExpose(interstitialAd);
        }
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null && interstitialAd != null) {
            getAdListener().onAdClick(interstitialAd);
        }
    }

    /**
     * Only onAdClosed reports a close; onPageDismiss and onSkippedAd send nothing.
     */
    @Override
    public void onAdClosed() {
        if (getAdListener() != null && interstitialAd != null) {
            getAdListener().onAdClose(interstitialAd);
        }
    }

    @Override
    public void onPageDismiss() {

    }

    @Override
    public void onSkippedAd() {

    }


    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
        // Null or empty results become failure -20110, as in the other loaders.
        if (list == null || list.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // With no listener the SDK ad is neither registered nor wrapped.
        if (getAdListener() != null) {
            KsInterstitialAd ksInterstitialAd = list.get(0);
            // The loader registers itself before the wrapper exists; the interaction callbacks
            // check interstitialAd for null in case an event arrives before the wrapper is built.
            ksInterstitialAd.setAdInteractionListener(this);
            // Only the first ad in the list is used.
            interstitialAd = new KsInterstitialAdapter(getPlatformPosId(), false);
            interstitialAd.setAdapterAdInfo(ksInterstitialAd);
            getAdListener().onAdReceive(interstitialAd);
            // The listener gets onAdReceive first and then onAdReady for the same wrapper.
            getAdListener().onAdReady(interstitialAd);
        }
    }

    @Override
    public void release() {
        super.release();
        // The null check lets release run even if no ad was ever loaded.
        if (interstitialAd != null) {
            interstitialAd.release();
            interstitialAd = null;
        }
    }
}
