/*
 * Adapts the SDK's splash load callbacks for display inside a host ADSuyiSplashAdContainer. When
 * an ad loads, a main-thread post wraps it in a SplashAd, places its splash view so it fills the
 * container, and reports the ad as received. Errors and timeouts become onAdFailed calls through
 * the same main-looper Handler. Release drops the wrapper and any pending posts.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiSplashAdContainer;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.SplashAd;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashContainerAdapter extends AdapterBase<ADSuyiSplashAdListener> implements TTAdNative.SplashAdListener {

    /**
     * Container the splash view is added to. It must be non-null when the posted load runs, or the
     * ad is dropped without a report.
     */
    public ADSuyiSplashAdContainer container;

    public SplashAd splashAd;

    /**
     * Passed into the SplashAd wrapper.
     */
    public boolean bidding;

    public Handler handler;

    public SplashContainerAdapter(ADSuyiSplashAdContainer container, String platformPosId, ADSuyiSplashAdListener adListener, boolean bidding) {
        super(platformPosId, adListener);
        this.container = container;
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

        // Wrapping and view attachment happen inside the post because Android views may only be
        // changed on the main thread. The listener and container checks also run there, at
        // execution time.
        if (handler != null){
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null && container != null){
                        splashAd = new SplashAd(getPlatformPosId(), bidding);
                        splashAd.bindAd(ttSplashAd);
                        splashAd.setAdListener(getAdListener());

                        // The view is attached before onAdReceive, so it is already in the
                        // container when the listener is told. A null view is skipped, but the
                        // receive still fires.
                        setView(ttSplashAd.getSplashView());
                        getAdListener().onAdReceive(splashAd);
                    }
                }
            });
        }
    }

    /**
     * Detaches the view from any current parent first, because Android rejects adding a view that
     * already has one. It then adds the view filling the container, and does nothing for a null
     * view or container.
     */
    private void setView(View view){
        if (view == null || container == null){
            return;
        }
        ADSuyiViewUtil.removeSelfFromParent(view);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
