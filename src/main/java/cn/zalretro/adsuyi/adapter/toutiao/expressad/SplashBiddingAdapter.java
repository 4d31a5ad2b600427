/*
 * Adapts the SDK's splash load callbacks for a bidding flow. A loaded splash ad is wrapped in a
 * SplashAd, handed together with the raw ad to the BiddingCallback, and then reported as received
 * on the main thread. No view is attached here. Errors and timeouts become onAdFailed calls posted
 * to a main-looper Handler. Release drops the callback, the wrapper and any pending posts.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.SplashAd;
import cn.zalretro.adsuyi.adapter.toutiao.callback.BiddingCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * 开屏广告 - bidding
 * 广告适配器
 */

public class SplashBiddingAdapter extends AdapterBase<ADSuyiSplashAdListener> implements TTAdNative.SplashAdListener {

    /**
     * Receives each loaded ad along with its wrapper. It is null after release, which makes later
     * loads return without a report.
     */
    public BiddingCallback biddingCallback;

    public SplashAd splashAd;

    /**
     * Passed into each SplashAd wrapper.
     */
    public boolean bidding;

    public Handler handler;

    public SplashBiddingAdapter(BiddingCallback biddingCallback, String platformPosId, ADSuyiSplashAdListener adListener, boolean bidding) {
        super(platformPosId, adListener);
        this.biddingCallback = biddingCallback;
        this.bidding = bidding;
        this.handler = new Handler(Looper.getMainLooper());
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
    public void onSplashAdLoad(final TTSplashAd ttSplashAd) {
        if (ttSplashAd == null){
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

        // Without a listener or bidding callback, a non-null ad is dropped with no report; the
        // null-ad check above still reports failure.
        if (getAdListener() == null || biddingCallback == null){
            return;
        }

        splashAd = new SplashAd(getPlatformPosId(), bidding);
        splashAd.bindAd(ttSplashAd);
        splashAd.setAdListener(getAdListener());

        // Called directly rather than through the handler, so the bidding callback gets the ad
        // before the posted onAdReceive runs.
        biddingCallback.onAdLoaded(ttSplashAd, splashAd);

        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null){
                        getAdListener().onAdReceive(splashAd);
                    }
                }
            });
        }
    }

    @Override
    public void onTimeout() {
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(-20100, "\u83b7\u53d6\u5e7f\u544a\u8d85\u65f6");
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        biddingCallback = null;
        if (splashAd != null){
            splashAd.release();
            splashAd = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
