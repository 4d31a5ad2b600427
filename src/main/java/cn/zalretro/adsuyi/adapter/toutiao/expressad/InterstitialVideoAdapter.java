/*
 * Adapts the SDK's full-screen video load callbacks into an interstitial ad for an
 * ADSuyiInterstitialAdListener. A loaded video is wrapped in a FullScreenVideoAd and reported as
 * received. The cached callback that carries an ad then reports the wrapper as ready. All listener
 * calls are posted to a main-looper Handler, which release clears and nulls.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.FullScreenVideoAd;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * 全屏视频广告，仅支持插屏广告位
 * 广告适配器
 */

public class InterstitialVideoAdapter extends AdapterBase<ADSuyiInterstitialAdListener> implements TTAdNative.FullScreenVideoAdListener {

    /**
     * Set when a load succeeds; both receive and ready report this wrapper.
     */
    public FullScreenVideoAd videoAd;

    public Handler handler;

    public InterstitialVideoAdapter(String platformPosId, ADSuyiInterstitialAdListener adListener) {
        super(platformPosId, adListener);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onError(final int i, final String s) {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(i, s);
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        // A null ad is reported with the same code and message used elsewhere for an empty result.
        if (ttFullScreenVideoAd == null){
            if (handler != null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }

        videoAd = new FullScreenVideoAd(getPlatformPosId());
        videoAd.bindAd(ttFullScreenVideoAd);
        // The listener is set on the wrapper before the receive is posted, so the wrapper can
        // report its own events once the host has it.
        videoAd.setAdListener(getAdListener());

        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null){
                        getAdListener().onAdReceive(videoAd);
                    }
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null && videoAd != null){
                        getAdListener().onAdReady(videoAd);
                    }
                }
            });
        }
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void release() {
        super.release();

        if (videoAd != null){
            videoAd.release();
            videoAd = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
