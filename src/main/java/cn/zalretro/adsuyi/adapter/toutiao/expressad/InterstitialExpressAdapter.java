/*
 * Adapts the ad SDK's template-ad load callbacks into an interstitial ad for an
 * ADSuyiInterstitialAdListener. When ads load, only the first one is used. It is wrapped in an
 * ExpressInterstitialAd, given the listener, hooked to the SDK's interaction callbacks, and then
 * rendered. Each SDK callback is re-posted to a main-looper Handler, so listener methods run on
 * the main thread. Receive and ready are reported only after rendering succeeds. After release,
 * the handler is null and the wrapper is gone, so callbacks that arrive later post nothing.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.ExpressInterstitialAd;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * 插屏模板广告，仅支持插屏广告位
 * 广告适配器
 */

public class InterstitialExpressAdapter extends AdapterBase<ADSuyiInterstitialAdListener> implements TTAdNative.NativeExpressAdListener {

    /**
     * Host ad whose activity is used to build the wrapper; it is set to null on release.
     */
    public ADSuyiInterstitialAd interstitialAd;
    public ExpressInterstitialAd expressAd;

    /**
     * Main-looper handler that every SDK callback is forwarded through. It is null after release,
     * and each forwarding site checks for that.
     */
    public Handler handler;

    public InterstitialExpressAdapter(String platformPosId, ADSuyiInterstitialAd interstitialAd, ADSuyiInterstitialAdListener adListener) {
        super(platformPosId, adListener);
        this.interstitialAd = interstitialAd;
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
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        if (list != null && !list.isEmpty()){
            // A non-empty list is dropped without any report when there is no listener or when
            // ADSuyiAdUtil considers the host ad released.
            if (getAdListener() == null || ADSuyiAdUtil.isReleased(interstitialAd)){
                return;
            }
            // Only the first element is wrapped and rendered; any further ads in the list are
            // ignored.
            final TTNativeExpressAd ttNativeExpressAd = list.get(0);

            // A null first entry is reported with the same code and message as a null or empty
            // list.
            if (ttNativeExpressAd == null){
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

            // The wrapper exists before the interaction listener is attached, so the callbacks
            // below have an object to report. They still re-check expressAd because release sets
            // it to null.
            expressAd = new ExpressInterstitialAd(interstitialAd.getActivity(), getPlatformPosId());
            expressAd.bindAd(ttNativeExpressAd);
            expressAd.setAdListener(getAdListener());
            ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                    if (handler != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getAdListener() != null && expressAd != null){
                                    getAdListener().onAdClick(expressAd);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onAdShow(View view, int i) {
                    if (handler != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getAdListener() != null && expressAd != null){
                                    getAdListener().onAdExpose(expressAd);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onRenderFail(View view, final String s, final int i) {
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
                public void onRenderSuccess(View view, float v, float v1) {
                    if (handler != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                //渲染成功才返回广告就绪事件
                                if (getAdListener() != null && expressAd != null){
                                    getAdListener().onAdReceive(expressAd);
                                    getAdListener().onAdReady(expressAd);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onAdDismiss() {
                    if (handler != null){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getAdListener() != null && expressAd != null){
                                    getAdListener().onAdClose(expressAd);
                                }
                            }
                        });
                    }
                }
            });

            // Render is requested last, after binding and attaching the listener, so the wrapper
            // and its callbacks are in place when a render result is delivered.
            ttNativeExpressAd.render();
            return;
        }

        // Reached for a null or empty list.
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                }
            });
        }
    }

    @Override
    public void release() {
        super.release();
        interstitialAd = null;
        if (expressAd != null){
            expressAd.release();
            expressAd = null;
        }
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
