/*
 * Handles express banner loads from the ByteDance open ad SDK for an ADSuyiBannerAdListener, like
 * a banner adapter, but hands display to an ExposeConfig.ExposeCallback. The first loaded
 * TTNativeExpressAd is wrapped in a BannerAdInfo and rendered. The rendered view goes to
 * exposeCallback.onRenderSuccess rather than into the banner container, and each reported exposure
 * also calls exposeCallback.onExpose. Callbacks go through a main-looper Handler, which release()
 * empties and nulls together with the banner and adInfo references.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.core.util.text.MessageUtils;
import cn.zalretro.adsuyi.adapter.toutiao.adapter.BannerAdInfo;
import cn.zalretro.adsuyi.adapter.toutiao.expose.ExposeConfig;

/**
 * Banner广告适配器
 */
public class BannerExposeAdapter extends AdapterBase<ADSuyiBannerAdListener> implements TTAdNative.NativeExpressAdListener {

    /**
     * Main-looper handler used for every listener call; it becomes null after release(), so each
     * use is guarded.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public ADSuyiBannerAd bannerAd;
    public BannerAdInfo adInfo;
    /**
     * Hash of the most recently exposed view, or 0 before any exposure; this separates a first
     * render and exposure from later carousel slides.
     */
    public int currentViewHash;
    /**
     * Optional hook that receives the rendered view and a notice after each exposure; when null,
     * this class places the rendered view nowhere.
     */
    public ExposeConfig.ExposeCallback exposeCallback;

    /**
     * The exposeConfig argument is accepted but not stored; only the callback is kept.
     */
    public BannerExposeAdapter(ADSuyiBannerAd suyiBannerAd, String posId, ADSuyiBannerAdListener adListener, ExposeConfig.ExposeCallback exposeCallback, ExposeConfig exposeConfig) {
        super(posId, adListener);
        bannerAd = suyiBannerAd;
        this.exposeCallback = exposeCallback;
    }


    /**
     * Reports an SDK error through onAdFailed on the main thread with the SDK's own code and
     * message.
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
        // A null or empty list, a null first ad, or a first ad without an express view fails with
        // -20110 and a fixed message; only the first ad is used after this check.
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
        // The load is ignored with no failure reported when there is no listener, or the banner is
        // released or lacks a container.
        if(getAdListener() != null) {
            if(!ADSuyiAdUtil.isReleased(bannerAd) && bannerAd.getContainer() != null) {
                // Shadows the bannerAd field: below, bannerAd is the SDK ad and the qualified
                // this.bannerAd is the ADSuyiBannerAd.
                final TTNativeExpressAd bannerAd = ads.get(0);
                adInfo = new BannerAdInfo(this.bannerAd.getActivity(), getPlatformPosId());
                adInfo.bindAd(bannerAd);
                adInfo.setAdListener(getAdListener());
                // Unlike the plain banner path, no slide interval is set here, so the SDK keeps
                // its own carousel timing.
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
                            // A null view or a missing listener is skipped without updating
                            // currentViewHash.
                            if(view == null || getAdListener() == null) {
                                return;
                            }
                            int hashCode = view.hashCode();
                            if (currentViewHash != hashCode) {
                                // A different view after the first exposure means the banner carousel switched; report a new ad info
                                if (currentViewHash != 0 && !ADSuyiAdUtil.isReleased(BannerExposeAdapter.this.bannerAd) && getAdListener() != null && adInfo != null) {
                                    Object obj = adInfo.getAdapterAdInfo();
                                    if(obj != null) {
                                        TTNativeExpressAd adData = (TTNativeExpressAd) adInfo.getAdapterAdInfo();
                                        adInfo = new BannerAdInfo(BannerExposeAdapter.this.bannerAd.getActivity(), getPlatformPosId());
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
                                // Set before posting, so a later onRenderFail already sees an
                                // exposure has happened.
                                currentViewHash = hashCode;
                                if(handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // onAdExpose runs before exposeCallback.onExpose, and
                                            // both run on the main thread after any onAdReceive
                                            // posted just above.
                                            getAdListener().onAdExpose(adInfo);
                                            if(exposeCallback != null) {
                                                exposeCallback.onExpose();
                                            }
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
                                        // Render failure is reported only while nothing has been
                                        // exposed yet; failures on later slides are dropped.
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
                                        // The rendered view goes to exposeCallback only while the
                                        // banner is live and has a container. onAdReceive is then
                                        // sent even if the callback threw or was absent.
                                        if (!ADSuyiAdUtil.isReleased(BannerExposeAdapter.this.bannerAd)) {
                                            try {
                                                if (!ADSuyiAdUtil.isReleased(BannerExposeAdapter.this.bannerAd) && BannerExposeAdapter.this.bannerAd.getContainer() != null && view != null) {
                                                    if(exposeCallback != null) {
                                                        exposeCallback.onRenderSuccess(view);
                                                    }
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
                    // Rendering starts only after the listener is attached; exceptions here are
                    // printed and no failure is sent.
                    bannerAd.render();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Clears base state, the banner and adInfo, then drops all queued posts and nulls the handler,
     * so later SDK callbacks post nothing.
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
