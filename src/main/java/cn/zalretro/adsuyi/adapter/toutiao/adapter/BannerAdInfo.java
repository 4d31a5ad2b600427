/*
 * Wraps a template-rendered banner ad and forwards close clicks to the banner listener on the main
 * thread. Once releaseAdapter has run, the handler is gone and later close clicks are ignored.
 */
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;

/**
 * 模板渲染
 */
public class BannerAdInfo extends BaseExpressAdInfo<ADSuyiBannerAdListener> {

    public Handler handler;

    public BannerAdInfo(Activity activity, String slotId) {
        super(activity, slotId);
        // Bound to the main looper, so onAdClose always runs on the UI thread, whichever thread
        // reports the click.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 点击关闭
     *
     * @param clickView 关闭的view
     */
    @Override
    public void onCloseClick(final View clickView) {
        // Null only after releaseAdapter, so a close click that arrives after release is dropped.
        if (handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getAdListener() != null) {
                        getAdListener().onAdClose(BannerAdInfo.this);
                    }
                }
            });
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if (handler != null) {
            // Clears any pending close callback so the listener is not called after release.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
