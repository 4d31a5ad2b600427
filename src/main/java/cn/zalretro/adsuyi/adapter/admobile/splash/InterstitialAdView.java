/*
 * Lays out an Admobile interstitial ad that is already loaded. The constructor picks a template
 * type from the native ad, renders it, sizes it to the screen in pixels, wires every clickable
 * view and starts an expose check on the click view. Exposure goes through reportExposure from
 * three signals: image load (markRendered), video cover load (markDataLoaded) and the expose
 * checker (markSdkLoaded). Clicks report an exposure and a click against clickTarget. The close
 * icon stays unwired until the caller passes a listener to setCloseClickListener, and release
 * nulls adInfo so that later callbacks do nothing.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import admsdk.library.ad.listener.VideoAdListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeVideoAd;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSingleClickListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.InterstitialAd;
import cn.zalretro.adsuyi.adapter.admobile.interstitial.template.InterstitialTemplate;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

import java.util.List;

public class InterstitialAdView
    extends RelativeLayout
{
    public InterstitialAdView(Context context, InterstitialAd adInfo, ADSuyiInterstitialAdListener adListener, int position)
    {
        super(context);
        this.clickListener = new ADSuyiSingleClickListener()
        {
            @Override
            public void onSingleClick(View view)
            {
                InterstitialAdView owner = InterstitialAdView.this;
                // After release adInfo is null, so taps report nothing.
                if (owner.adInfo != null)
                {
                    // The SDK gets clickTarget rather than the tapped view, so every clickable
                    // view reports the same target.
                    if (owner.adInfo.getAdapterAdInfo() != null && owner.clickTarget != null)
                    {
                        owner.adInfo.getAdapterAdInfo().adExposure(owner.clickTarget);
                        owner.adInfo.getAdapterAdInfo().adClick(owner.clickTarget);
                    }

                    if (owner.adListener != null)
                    {
                        owner.adListener.onAdExpose(owner.adInfo);
                        owner.adListener.onAdClick(owner.adInfo);
                    }
                }

            }
        };
        this.imageCallback = new ADSuyiImageLoaderCallback()
        {
            @Override
            public void onError()
            {
                super.onError();
            }
            
            @Override
            public void onSuccess()
            {
                super.onSuccess();
                if (InterstitialAdView.this.adInfo != null)
                {
                    // One of three readiness signals; reportExposure sends nothing until
                    // isReadyToShow is true.
                    InterstitialAdView.this.adInfo.markRendered();
                    InterstitialAdView.reportExposure(InterstitialAdView.this);
                }

            }
        };
        this.videoListener = new VideoAdListener()
        {
            @Override
            public void onVideoCoverLoadSuccess()
            {
                if (InterstitialAdView.this.adInfo != null)
                {
                    // A loaded video cover marks the data as loaded, then tries to report.
                    InterstitialAdView.this.adInfo.markDataLoaded();
                    InterstitialAdView.reportExposure(InterstitialAdView.this);
                }

            }

            @Override
            public void onVideStart(IAdmNativeVideoAd iAdmNativeVideoAd)
            {
            }

            @Override
            public void onVideoCoverLoadError()
            {
            }

            @Override
            public void onVideoError(IAdmNativeVideoAd iAdmNativeVideoAd)
            {
            }

            @Override
            public void onVideoFinish(IAdmNativeVideoAd iAdmNativeVideoAd)
            {
            }
        };
        this.adInfo = adInfo;
        this.adListener = adListener;
        this.position = position;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.displayMetrics = metrics;
        // With no ad or no native ad the view stays empty: no template, click target or close
        // button, so setCloseClickListener then does nothing.
        if (adInfo != null && adInfo.getAdapterAdInfo() != null) {
            IAdmNativeAd nativeAd = adInfo.getAdapterAdInfo();
            // Template type: 4 for video, 2 for image material, 1 otherwise
            int type;
            // Type 4 needs both isVideo and the video interface, and only then is the video
            // listener registered, so the cover-load signal exists for that type alone.
            if (nativeAd.isVideo() && nativeAd instanceof IAdmNativeVideoAd) {
                type = 4;
                ((IAdmNativeVideoAd)nativeAd).registerVideoListener(this.videoListener);
            } else {
                type = nativeAd.getMaterialType() == 2 ? 2 : 1;
            }
            this.interstitialViews = InterstitialTemplate.create(this, type, nativeAd, this.imageCallback);
            // The layout mode comes from the constructor's position and is set before render.
            this.interstitialViews.setLayoutMode(this.position);
            this.interstitialViews.render();
            LayoutParams params = new LayoutParams(-1, -1);
            addView(this.interstitialViews.getRootView(), params);
            // Sized after being added, to the full screen in pixels, for example 1080 by 2340 on
            // such a display.
            this.interstitialViews.adjustSize(metrics.widthPixels, metrics.heightPixels);
            this.clickTarget = this.interstitialViews.getClickView();
            this.clickViews = this.interstitialViews.getClickableViews();

            // Every clickable view shares one listener and is passed to readyTouch so the SDK
            // tracks touches on it.
            for(int index = 0; index < this.clickViews.size(); ++index) {
                View clickView = this.clickViews.get(index);
                clickView.setOnClickListener(this.clickListener);
                nativeAd.readyTouch(clickView);
            }

            this.closeButton = this.interstitialViews.getCloseIcon();

            if (this.exposeChecker!= null) {
                this.exposeChecker.releaseExposeCheck();
                this.exposeChecker = null;
            }

            this.exposeChecker = new ADSuyiExposeChecker(new InterstitialExposeListener(this));
            // The check watches clickTarget, and InterstitialExposeListener calls back into this
            // view when it fires.
            this.exposeChecker.startExposeCheck(this.clickTarget);
        }

    }

    // Reports the exposure only once the ad info says it is ready to show
    public static void reportExposure(InterstitialAdView container)
    {
        // Static so InterstitialExposeListener can call it with its owner; all three readiness
        // signals arrive here.
        if (container.adInfo != null && container.adInfo.isReadyToShow())
        {
            if (container.adInfo.getAdapterAdInfo() != null && container.clickTarget != null)
            {
                container.adInfo.getAdapterAdInfo().adExposure(container.clickTarget);
            }

            if (container.adListener != null && container.adInfo != null)
            {
                container.adListener.onAdExpose(container.adInfo);
            }

        }

    }

    public void release()
    {
        // adInfo is nulled first, so image, video and expose callbacks that arrive later skip
        // their work.
        this.adInfo = null;
        this.adListener = null;
        this.clickListener = null;

        if (this.exposeChecker != null)
        {
            this.exposeChecker.releaseExposeCheck();
            this.exposeChecker = null;
        }

        if (this.interstitialViews != null)
        {
            this.interstitialViews.onAdShown();
            this.interstitialViews = null;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Call after construction, since the close icon is only set once the template is built.
     */
    public void setCloseClickListener(View.OnClickListener l)
    {
        if (this.closeButton != null)
        {
            this.closeButton.setOnClickListener(l);
        }

    }

    public int position;

    public InterstitialAd adInfo;

    public ADSuyiInterstitialAdListener adListener;

    public InterstitialTemplate interstitialViews;

    /**
     * The template's click view; it receives the SDK exposure and click reports and is the view
     * the expose checker watches.
     */
    public ViewGroup clickTarget;

    public ADSuyiSingleClickListener clickListener;

    public List<View> clickViews;

    public ImageView closeButton;

    public ADSuyiImageLoaderCallback imageCallback;

    public VideoAdListener videoListener;

    public DisplayMetrics displayMetrics;

    public ADSuyiExposeChecker exposeChecker;
}
