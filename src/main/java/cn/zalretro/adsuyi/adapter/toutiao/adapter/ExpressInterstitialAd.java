/*
 * Wraps a template-rendered interstitial whose ad data is a TTNativeExpressAd and shows it at most
 * once. Because isReady is always true and hasExpired is always false, showing depends only on a
 * non-null activity, the ad not being released, ad data being present and the ad not having been
 * shown. Close clicks are not handled here.
 */
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * 模板渲染
 */
public class ExpressInterstitialAd extends BaseExpressAdInfo<ADSuyiInterstitialAdListener> implements ADSuyiInterstitialAdInfo {

    public Handler handler;
    public boolean shown;

    public ExpressInterstitialAd(Activity activity, String slotId) {
        super(activity, slotId);
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public boolean isReady() {
        // Readiness is not tracked, so showInterstitial relies on its other checks.
        return true;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showInterstitial(final Activity activity) {
        // If any check fails, the call does nothing and shown stays false, so a later call can
        // still show the ad.
        if (activity != null && !isReleased() && isReady() && getAdapterAdInfo() != null) {
            if (hasShown() || hasExpired() ){
                return;
            }
            // Set before the SDK call, so any repeat call returns at the hasShown check.
            shown = true;
            ((TTNativeExpressAd)getAdapterAdInfo()).showInteractionExpressAd(activity);
        }
    }

    /**
     * 点击关闭
     *
     * @param clickView 关闭的view
     */
    @Override
    public void onCloseClick(final View clickView) {

    }
}
