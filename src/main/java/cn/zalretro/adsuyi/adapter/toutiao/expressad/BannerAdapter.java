/*
 * Bridges express banner loads from the ByteDance open ad SDK to an ADSuyiBannerAdListener. The
 * SDK calls onError or onNativeExpressAdLoad. On a load, the first returned TTNativeExpressAd is
 * wrapped in a BannerAdInfo, given an interaction listener and rendered. Its rendered view then
 * replaces the contents of the banner's container. Listener calls are posted to a main-looper
 * Handler; the handler, the ADSuyiBannerAd and adInfo are shared state that release() clears, and
 * it also drops any posts still queued.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.core.util.text.MessageUtils;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.BannerAdInfo;

/**
 * Banner广告适配器
 */
public class BannerAdapter extends AdapterBase<ADSuyiBannerAdListener> implements TTAdNative.NativeExpressAdListener {

    /**
     * Main-thread handler through which SDK callbacks reach the listener; release() sets it to
     * null, which is why every use checks it first.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ADSuyiBannerAd bannerAd;
    public BannerAdInfo adInfo;
    /**
     * hashCode of the last exposed express view, where 0 means nothing exposed yet; onAdShow uses
     * it to tell a first exposure from a carousel switch, and onRenderFail uses it to fail only
     * before any exposure.
     */
    public int currentViewHash;

    public BannerAdapter(ADSuyiBannerAd suyiBannerAd, String posId, ADSuyiBannerAdListener adListener) {
        super(posId, adListener);
        bannerAd = suyiBannerAd;
    }


    /**
     * Forwards an SDK load error to onAdFailed on the main thread, passing the SDK's code and
     * message through unchanged.
     */
    @Override
    public void onError(final int code, final String message) {
        if(handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(code, message);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Fails with code -20110 and a fixed message when the list is null or empty, or when its
        // first ad or that ad's express view is null; any ads after the first are never used.
        if(ads == null || ads.isEmpty() || ads.get(0) == null || ads.get(0).getExpressAdView() == null) {
            if(handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }
        // With no listener, or once the banner is released or has no container, the load is
        // dropped without any failure being reported.
        if(getAdListener() != null) {
            if(!ADSuyiAdUtil.isReleased(bannerAd) && bannerAd.getContainer() != null) {
                // This local shadows the bannerAd field, so from here this.bannerAd means the
                // ADSuyiBannerAd and bannerAd means the SDK ad.
                final TTNativeExpressAd bannerAd = ads.get(0);
                adInfo = new BannerAdInfo(this.bannerAd.getActivity(), getPlatformPosId());
                adInfo.bindAd(bannerAd);
                adInfo.setAdListener(getAdListener());
                // The auto refresh interval is scaled by 1000 into the SDK slide interval, so 30
                // becomes 30000; a value of 0 or less leaves the SDK's own setting.
                if(this.bannerAd.getAutoRefreshInterval() > 0) {
                    bannerAd.setSlideIntervalTime((int)this.bannerAd.getAutoRefreshInterval() * 1000);
                }
                try {
                    bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            if(handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(getAdListener() != null && adInfo != null) {
                                            getAdListener().onAdClick(adInfo);
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            // Only a view whose hashCode differs from the stored one counts as a
                            // new exposure, so repeated onAdShow calls for the same view report
                            // once.
                            if(view == null || getAdListener() == null) {
                                return;
                            }
                            int hashCode = view.hashCode();
                            if (currentViewHash != hashCode) {
                                // A different view after the first exposure means the banner carousel switched; report a new ad info
                                if (currentViewHash != 0 && !ADSuyiAdUtil.isReleased(BannerAdapter.this.bannerAd) && getAdListener() != null && adInfo != null) {
                                    // On a switch, the same SDK ad is wrapped in a fresh
                                    // BannerAdInfo and reported through onAdReceive before its
                                    // exposure, so each slide reaches the listener as its own ad
                                    // info.
                                    Object obj = adInfo.getAdapterAdInfo();
                                    if(obj != null) {
                                        TTNativeExpressAd adData = (TTNativeExpressAd) adInfo.getAdapterAdInfo();
                                        adInfo = new BannerAdInfo(BannerAdapter.this.bannerAd.getActivity(), getPlatformPosId());
                                        adInfo.bindAd(adData);
                                        adInfo.setAdListener(getAdListener());
                                        if (handler != null) {
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    getAdListener().onAdReceive(adInfo);
                                                }
                                            });
                                        }
                                    }
                                }
                                // Stored before the exposure is posted; the posted runnable reads
                                // adInfo only when it runs, so it sees the rewrapped info.
                                currentViewHash = hashCode;
                                if(handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            getAdListener().onAdExpose(adInfo);
                                        }
                                    });
                                }
                            }
                        }

                        @Override
                        public void onRenderFail(View view, final String msg, final int code) {
                            if(handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A render failure counts as a load failure only before
                                        // the first exposure; after that, a failing carousel slide
                                        // is ignored.
                                        if(currentViewHash == 0) {
                                            onAdFailed(code, MessageUtils.newBuilder("banner render fail, ").append(msg).toString());
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        public void onRenderSuccess(final View view, float width, float height) {
                            if(handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Clears the container and adds the rendered view at full
                                        // width and wrapped height, then reports onAdReceive. Any
                                        // exception from the view swap is printed, and onAdReceive
                                        // is still sent.
                                        if (!ADSuyiAdUtil.isReleased(BannerAdapter.this.bannerAd)) {
                                            try {
                                                if (!ADSuyiAdUtil.isReleased(BannerAdapter.this.bannerAd) && BannerAdapter.this.bannerAd.getContainer() != null && view != null) {
                                                    BannerAdapter.this.bannerAd.getContainer().removeAllViews();
                                                    BannerAdapter.this.bannerAd.getContainer().addView(view, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            if (getAdListener() != null && adInfo != null) {
                                                getAdListener().onAdReceive(adInfo);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    });
                    // render() runs after the interaction listener is set, so its result arrives
                    // at onRenderSuccess or onRenderFail. Exceptions from setup or render are only
                    // printed, and no failure is reported for them.
                    bannerAd.render();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Releases the base, drops the banner reference and releases adInfo. It then removes every
     * queued post before nulling the handler, so no pending listener call runs after release.
     */
    @Override
    public void release() {
        super.release();
        bannerAd = null;
        if(adInfo != null) {
            adInfo.release();
            adInfo = null;
        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
