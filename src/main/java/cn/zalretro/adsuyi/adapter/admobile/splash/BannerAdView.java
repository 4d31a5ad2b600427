/*
 * Shows a banner ad from the Admobile SDK inside an ADSuyi banner container and reports its
 * lifecycle to an ADSuyiBannerAdListener. The constructor sets the size on the SDK client and
 * starts the first load. Each successful load replaces the ad holder, builds the BannerTemplate
 * views on the first load only, binds the new data and hands the root view to refreshView with a
 * fresh expose checker. Exposure is reported from two paths, the image-load callback and onExpose,
 * and both go through reportExposure. The click and close listener classes read this view's public
 * fields when tapped, so they always see the latest load.
 */
package cn.zalretro.adsuyi.adapter.admobile.splash;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.business.AdmobileAdClient;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiBannerAdListener;
import cn.zalretro.adsuyi.ad.widget.ADSuyiBannerAdContainer;
import cn.zalretro.adsuyi.adapter.admobile.ads.BaseAdmobileAd;
import cn.zalretro.adsuyi.adapter.admobile.splash.banner.BannerTemplate;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class BannerAdView
    extends ADSuyiBannerAdContainer
    implements ADSuyiExposeListener
{
    
    public BannerAdView(Context context, String posId, boolean testMode, boolean cacheEnable, String adSourceId, long refreshTime, ADSuyiAdSize adSize, ADSuyiBannerAdListener adListener, View containerView)
    {
        super(context, refreshTime, adSize);
        // The client comes from the AdmobileAdClient singleton; release calls release on it and
        // drops the reference, so a released view cannot load again.
        this.adClient = AdmobileAdClient.getInstance().getAdmobileAdClient();
        // Both callbacks are created before onRefresh runs at the end of the constructor, because
        // onRefresh only loads when loadListener is set.
        this.loadListener = new AdLoadListener()
        {
            @Override
            public void onFailed(String message)
            {
                // After release adListener is null, so a failure that arrives late is dropped
                // without a callback.
                if (BannerAdView.this.adListener != null)
                {
                    BannerAdView.this.adListener.onAdFailed(ADSuyiError.createErrorDesc("admobile", BannerAdView.this.posId, -10002, "广告获取失败, 数据为空, " + message));
                }
                
            }
            
            @Override
            public void onSuccess(IAdmNativeAd iAdmNativeAd)
            {
                // A null ad is ignored with no callback at all, so the caller hears neither
                // success nor failure.
                if (iAdmNativeAd != null)
                {
                    // Without a listener nothing is shown, which also stops a load that completes
                    // after release.
                    if (BannerAdView.this.adListener == null)
                    {
                        return;
                    }
                    
                    // Releasing the previous holder first keeps one live holder per view across
                    // refreshes.
                    if (BannerAdView.this.adHolder != null)
                    {
                        BannerAdView.this.adHolder.release();
                        BannerAdView.this.adHolder = null;
                    }
                    
                    BannerAdView.this.adHolder = new BaseAdmobileAd<>(BannerAdView.this.posId);
                    BannerAdView.this.adHolder.setAdapterAdInfo(iAdmNativeAd);
                    BannerAdView.this.adHolder.setAdListener(BannerAdView.this.adListener);
                    // onAdReceive fires before the views are built or bound, so the listener gets
                    // the holder before anything is drawn.
                    BannerAdView.this.adListener.onAdReceive(BannerAdView.this.adHolder);
                    // Views are built on the first successful load only and reused afterwards, so
                    // the template type is fixed by the first ad's material and the size at that
                    // time.
                    if (BannerAdView.this.bannerViews == null)
                    {
                        // Template type: 4 for non-image material, 1 for a 100px high image banner, 2 otherwise
                        int i = BannerAdView.this.adHolder.getAdapterAdInfo().getMaterialType();
                        String text = "";
                        if (i == 2)
                        {
                            i = 2;
                            // Only an exact height of 100 picks type 1; any other height, or a
                            // null size, picks type 2 with button text.
                            if (BannerAdView.this.adSize != null && BannerAdView.this.adSize.getHeight() == 100)
                            {
                                i = 1;
                            }
                            else
                            {
                                text = BannerAdView.this.adHolder.getAdapterAdInfo().getButtonText();
                            }
                        }
                        else
                        {
                            i = 4;
                        }
                        
                        // containerView must be a ViewGroup or this cast throws
                        // ClassCastException; imageCallback lets a finished image load mark the
                        // holder rendered.
                        BannerAdView.this.bannerViews = BannerTemplate.create((ViewGroup)BannerAdView.this.containerView, i, text, BannerAdView.this.imageCallback);
                        BannerAdView.this.bannerViews.getClickableView().setOnClickListener(new BannerClickListener(BannerAdView.this));
                        // The -1, -1 parameters are MATCH_PARENT, so the template fills this
                        // container.
                        BannerAdView.this.addView(BannerAdView.this.bannerViews.getRootView(), new RelativeLayout.LayoutParams(-1, -1));
                        BannerAdView.this.bannerViews.getCloseImage().setOnClickListener(new BannerCloseListener(BannerAdView.this));
                    }
                    
                    // readyTouch runs on every load because each load brings a new native ad that
                    // must be tied to the reused clickable view.
                    BannerAdView.this.adHolder.getAdapterAdInfo().readyTouch(BannerAdView.this.bannerViews.getClickableView());
                    BannerAdView.this.bannerViews.bindData(BannerAdView.this.adHolder.getAdapterAdInfo().getImageUrl(), BannerAdView.this.adHolder.getAdapterAdInfo().getTitle(), BannerAdView.this.adHolder.getAdapterAdInfo().getContent());
                    // A new ADSuyiExposeChecker with this view as its listener is made on each
                    // load, so onExpose can fire again for each refreshed ad.
                    BannerAdView.this.refreshView(BannerAdView.this.bannerViews.getRootView(), BannerAdView.this.bannerViews.getCloseImage(), new ADSuyiExposeChecker(BannerAdView.this));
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
                if (BannerAdView.this.adHolder != null)
                {
                    // Rendering is one of two signals; the other is markSdkLoaded in onExpose, and
                    // either may come first.
                    BannerAdView.this.adHolder.markRendered();
                    reportExposure();
                }
                
            }
        };
        this.posId = posId;
        this.testMode = testMode;
        this.cacheEnabled = cacheEnable;
        this.adSourceId = adSourceId;
        this.adListener = adListener;
        this.containerView = containerView;
        this.adSize = adSize;
        // A null size is passed to the client as 0 by 0.
        this.adClient.setAdSize(adSize == null ? 0 : adSize.getWidth(), adSize == null ? 0 : adSize.getHeight());
        // Runs last so posId, testMode, cacheEnabled and adSourceId are already set when the first
        // request reads them.
        this.onRefresh();
    }
    
    // Reports the exposure only once the ad holder says it is ready to show
    private void reportExposure()
    {
        // Both the image callback and onExpose call this; an early call reports nothing, and a
        // later call reports once isReadyToShow returns true.
        if (this.adHolder != null && this.adHolder.isReadyToShow())
        {
            if (this.bannerViews != null && this.bannerViews.getClickableView() != null && this.adHolder != null && this.adHolder.getAdapterAdInfo() != null)
            {
                // The SDK exposure is tied to the clickable view, the same view passed to
                // readyTouch.
                this.adHolder.getAdapterAdInfo().adExposure(this.bannerViews.getClickableView());
            }
            
            if (this.adListener != null && this.adHolder != null)
            {
                this.adListener.onAdExpose(this.adHolder);
            }
        }
        
    }
    
    @Override
    public void onExpose()
    {
        if (this.adHolder != null)
        {
            // Marks the SDK side loaded, then tries to report.
            this.adHolder.markSdkLoaded();
            this.reportExposure();
        }
        
    }
    
    @Override
    public void onRefresh()
    {
        if (this.adClient != null && this.loadListener != null)
        {
            // The placement type is always BANNER; the result comes back through loadListener.
            this.adClient.loadAd(this.testMode, this.cacheEnabled, "BANNER", this.posId, this.adSourceId, this.loadListener);
        }
        
    }
    
    @Override
    public void release()
    {
        // Nulling the listeners first makes later onRefresh calls and late SDK callbacks do
        // nothing.
        this.loadListener = null;
        this.adListener = null;
        if (this.adHolder != null)
        {
            this.adHolder.release();
            this.adHolder = null;
        }
        
        if (this.adClient != null)
        {
            this.adClient.release();
            this.adClient = null;
        }
        
        if (this.bannerViews != null)
        {
            this.bannerViews.onRelease();
            this.bannerViews = null;
        }
        
        // The view detaches from its parent and drops its children before the container's own
        // release.
        ADSuyiViewUtil.removeSelfFromParent(this);
        this.removeAllViews();
        super.release();
    }
    
    public View containerView;
    
    public ADSuyiAdSize adSize;
    
    public String posId;
    
    public boolean testMode;
    
    public boolean cacheEnabled;
    
    public String adSourceId;
    
    /**
     * Built on the first successful load, reused by later loads, and null again after release.
     */
    public BannerTemplate bannerViews;
    
    public IAdmobileAdClient adClient;
    
    /**
     * Wraps the current native ad; replaced on each successful load and read by the click and
     * close listeners.
     */
    public BaseAdmobileAd<ADSuyiBannerAdListener, IAdmNativeAd> adHolder;
    
    public AdLoadListener loadListener;
    
    public ADSuyiBannerAdListener adListener;
    
    public ADSuyiImageLoaderCallback imageCallback;
}
