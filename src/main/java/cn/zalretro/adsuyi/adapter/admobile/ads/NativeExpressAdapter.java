/*
 * Adapts an admsdk native ad into a template-rendered express ad. getNativeExpressAdView maps
 * layoutType to a page type and builds a TemplateConfig of padding, margins and text styles. It
 * passes that config, this adapter and an image callback to BaseTemplateRenderer. Exposure goes
 * through notifyExpose, which is reached from image load success, the checker's onExpose, video
 * cover load and video start, each first calling a base-class mark method. Video callbacks are
 * wired only when bindAdInfo finds a video ad, so ad info must be bound before setVideoListener.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.listener.VideoAdListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeVideoAd;

import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeExpressAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdNativeStyle;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.adapter.admobile.config.TemplateConfig;
import cn.zalretro.adsuyi.adapter.admobile.render.BaseTemplateRenderer;
import cn.zalretro.adsuyi.adapter.admobile.view.style.DescStyle;
import cn.zalretro.adsuyi.adapter.admobile.view.style.Margin;
import cn.zalretro.adsuyi.adapter.admobile.view.style.Padding;
import cn.zalretro.adsuyi.adapter.admobile.view.style.TitleStyle;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;
import cn.zalretro.adsuyi.util.ADSuyiDisplayUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

public class NativeExpressAdapter extends BaseAdmobileAd implements VideoAdListener, ADSuyiNativeExpressAdInfo,
        ADSuyiExposeListener {

    /**
     * Matched against PIC, FLOW, LEFT_PIC_FLOW, RIGHT_PIC_FLOW and BOTTOM_PIC_FLOW in
     * getNativeExpressAdView; any other value, including null, falls back to page type 0.
     */
    public String layoutType;

    public ADSuyiExtraParams extraParams;

    public ADSuyiNativeVideoListener videoListener;

    /**
     * Passed to getAdView when the media view is built for a video ad.
     */
    public boolean autoPlay;

    public ADSuyiExposeChecker exposeChecker;

    /**
     * Set by getNativeExpressAdView and used by notifyExpose as the view reported to the SDK;
     * cleared on release.
     */
    public ViewGroup containerView;

    /**
     * Once-only flag for notifyExpose; it is set before reporting and never reset in this class,
     * so that method reports at most once per instance.
     */
    private boolean hasExposed;

    /**
     * 图片加载监听
     */
    public ADSuyiImageLoaderCallback imageLoadCallback = new ADSuyiImageLoaderCallback() {
        @Override
        public void onError() {
            super.onError();
        }

        @Override
        public void onSuccess() {
            super.onSuccess();
            // markSdkLoaded runs first so that whatever it records is in place when notifyExpose
            // checks isReadyToShow.
            markSdkLoaded();

            notifyExpose();
        }
    };

    public NativeExpressAdapter(String tag, boolean autoPlay, ADSuyiExtraParams params, String layoutType) {
        super(tag);
        this.autoPlay = autoPlay;
        this.extraParams = params;
        this.layoutType = layoutType;
        // This adapter is the checker's listener, so its onExpose is the callback the checker
        // reaches; the checker is started in render and stopped in releaseAdapter.
        this.exposeChecker = new ADSuyiExposeChecker(true, true, this);
    }

    public View createMediaView(ViewGroup container) {
        ADSuyiViewUtil.releaseClickTouchListener(container);

        // Non-video ads get no media view (null); for video ads the SDK builds the view with the
        // autoPlay setting.
        return isVideo() ? ((IAdmNativeVideoAd)getAdapterAdInfo()).getAdView(container.getContext(), autoPlay) : null;
    }

    public String getAdTitle() {
        // Returns null before ad info is bound; the description and image getters follow the same
        // rule.
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd) getAdapterAdInfo()).getTitle();
    }

    public String getAdDesc() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd) getAdapterAdInfo()).getContent();
    }

    public String getAdImageUrl() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd) getAdapterAdInfo()).getImageUrl();
    }

    @Override
    public boolean isNativeExpress() {
        return true;
    }

    @Override
    public boolean isVideo() {
        // Both checks are needed: the object must implement the video interface and also report
        // itself as video before any cast to IAdmNativeVideoAd is made.
        return getAdapterAdInfo() != null && getAdapterAdInfo() instanceof IAdmNativeVideoAd && ((IAdmNativeAd) getAdapterAdInfo()).isVideo();
    }

    @Override
    public void onActionClick(ViewGroup container, View actionButton) {
        // Does nothing unless an action-click listener is set and a container is given; the click
        // is performed on the container, not on actionButton.
        if (getActionClickListener() != null && container != null) {
            getActionClickListener().performClick(container);
        }
    }

    @Override
    public void onAdContainerClick(View view) {
        //amsdk曝光与点击同时回调
        if (getAdapterAdInfo() != null && view != null) {
            ((IAdmNativeAd) getAdapterAdInfo()).adExposure(view);
            ((IAdmNativeAd) getAdapterAdInfo()).adClick(view);
        }

        // This path does not consult hasExposed, so a listener may get onAdExpose here as well as
        // earlier from notifyExpose.
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(this);
            ((ADSuyiNativeAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onCloseClick(View closeButton) {
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void onExpose() {
        // Called by the expose checker; records rendering before the once-only exposure attempt.
        markRendered();
        notifyExpose();
    }

    @Override
    public void onVideoCoverLoadSuccess() {
        // A loaded video cover feeds the same readiness path as a video start.
        markDataLoaded();
        notifyExpose();
    }

    @Override
    public void onVideoCoverLoadError() {

    }

    @Override
    public void onVideStart(IAdmNativeVideoAd iAdmNativeVideoAd) {
        markDataLoaded();
        notifyExpose();
        // Video callbacks arrive only after bindAdInfo registered this adapter for a video ad; the
        // listener itself may still be null.
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoError(IAdmNativeVideoAd iAdmNativeVideoAd) {
        if (videoListener != null) {
            // The SDK callback carries no error detail, so a fixed code -1 and message are
            // reported.
            videoListener.onVideoError(this, new ADSuyiError(-1, "unknown"));
        }
    }

    @Override
    public void onVideoFinish(IAdmNativeVideoAd iAdmNativeVideoAd) {
        if (videoListener != null) {
            videoListener.onVideoComplete(this);
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        videoListener = null;
        containerView = null;
        // Stopping and nulling the checker means a later render call skips the exposure check.
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void render(ViewGroup container) {
        // Touch listeners on the container are released before the exposure check starts watching
        // it.
        ADSuyiViewUtil.releaseClickTouchListener(container);

        if (exposeChecker != null) {
            exposeChecker.startExposeCheck(container);
        }
    }

    @Override
    public View getNativeExpressAdView(ViewGroup container) {
        // Without a container nothing is built and containerView keeps its previous value.
        if (container == null) {
            return null;
        }

        this.containerView = container;

        //页面布局类型
        int pageType = 0;
        // Example: "BOTTOM_PIC_FLOW" gives 4, with 6dp picture and title top margins; an unknown
        // type stays 0 and is laid out as a picture with no padding.
        if ("PIC".equals(layoutType)) {
            pageType = 0;
        } else if ("FLOW".equals(layoutType)) {
            pageType = 1;
        } else if ("LEFT_PIC_FLOW".equals(layoutType)) {
            pageType = 2;
        } else if ("RIGHT_PIC_FLOW".equals(layoutType)) {
            pageType = 3;
        } else if ("BOTTOM_PIC_FLOW".equals(layoutType)) {
            pageType = 4;
        }

        //模板内边距
        int paddingLeft = ADSuyiDisplayUtil.dp2px(16);
        // Default padding is 16dp on the left, top and right and 12dp at the bottom; the PIC
        // branch below zeroes all four.
        int paddingTop = ADSuyiDisplayUtil.dp2px(16);
        int paddingRight = ADSuyiDisplayUtil.dp2px(16);
        int paddingBottom = ADSuyiDisplayUtil.dp2px(12);

        // Description size defaults to 18, drops to 16 for page types 2 and 3, and can be
        // overridden by the native style.
        int descSize = 18;
        int descMarginTop;
        int titleMarginTop;
        int titleMarginRight;
        int mediaViewMarginTop;
        int titleMaxLines;

        if (1 == pageType) {
            descMarginTop = ADSuyiDisplayUtil.dp2px(8);
            titleMarginTop = ADSuyiDisplayUtil.dp2px(4);
            titleMarginRight = ADSuyiDisplayUtil.dp2px(25);
            mediaViewMarginTop = 0;
            titleMaxLines = 3;
        } else if (4 == pageType) {
            mediaViewMarginTop = ADSuyiDisplayUtil.dp2px(6);
            titleMarginTop = ADSuyiDisplayUtil.dp2px(6);
            titleMarginRight = ADSuyiDisplayUtil.dp2px(25);
            descMarginTop = 0;
            titleMaxLines = 3;
        } else if (0 == pageType) {//图片类型，无内边距
            descMarginTop = 0;
            titleMarginTop = 0;
            mediaViewMarginTop = 0;
            titleMarginRight = 0;
            titleMaxLines = 1;
            paddingLeft = 0;
            paddingTop = 0;
            paddingRight = 0;
            paddingBottom = 0;
        } else {
            descMarginTop = 0;
            titleMarginTop = 0;
            mediaViewMarginTop = 0;
            titleMarginRight = 0;
            // Only page types 2 and 3 reach this branch.
            if (2 == pageType || 3 == pageType) {
                descSize = 16;
            }
            titleMaxLines = 3;
        }

        int titleSize = 12;
        // When a native style is supplied, its padding replaces the defaults on all four sides,
        // even for PIC whose padding was zeroed.
        ADSuyiAdNativeStyle nativeStyle = extraParams.getNativeStyle();
        if (nativeStyle != null) {
            paddingLeft = nativeStyle.getContainerPaddingLeft();
            paddingTop = nativeStyle.getContainerPaddingTop();
            paddingRight = nativeStyle.getContainerPaddingRight();
            paddingBottom = nativeStyle.getContainerPaddingBottom();

            // A zero title size falls back to 12; a zero description size keeps the per-layout
            // value, e.g. 16 for LEFT_PIC_FLOW.
            titleSize = nativeStyle.getTitleSize() == 0 ? 12 : nativeStyle.getTitleSize();
            if (nativeStyle.getDescSize() != 0) {
                descSize = nativeStyle.getDescSize();
            }
        }

        TitleStyle topStyle = new TitleStyle();
        topStyle.setTextSize(titleSize);
        topStyle.setMaxLines(titleMaxLines);

        DescStyle bottomStyle = new DescStyle();
        bottomStyle.setTextSize(descSize);
        // Description is capped at three lines for every layout, while the title cap is 1 for PIC
        // and 3 otherwise.
        bottomStyle.setMaxLines(3);

        // The template width comes from the requested ad size.
        ADSuyiAdSize adSize = extraParams.getAdSize();

        TemplateConfig mediaConfig = new TemplateConfig.Builder()
                .setContainerPadding(new Padding(paddingLeft, paddingTop, paddingRight, paddingBottom))
                .setWidth(adSize.getWidth())
                .setPicMargin(new Margin(0, 0, 0, 0))
                .setTitleMargin(new Margin(0, titleMarginTop, titleMarginRight, 0))
                .setPicMargin(new Margin(0, mediaViewMarginTop, 0, 0))
                .setDescMargin(new Margin(0, descMarginTop, 0, 0))
                .setDescStyle(bottomStyle)
                .setTitleStyle(topStyle)
                .build();

        // The renderer receives this adapter and the image callback, so a successful image load
        // reaches notifyExpose.
        BaseTemplateRenderer baseNativeView = BaseTemplateRenderer.create(container, pageType, mediaConfig, this, imageLoadCallback);
        return baseNativeView.getRootView();
    }

    @Override
    public void setAdapterAdInfo(Object adapterAdInfo) {
        // Any object not implementing IAdmNativeAd fails the cast here.
        bindAdInfo((IAdmNativeAd) adapterAdInfo);
    }

    public void bindAdInfo(IAdmNativeAd iAdmNativeAd) {
        super.setAdapterAdInfo(iAdmNativeAd);

        // Video callbacks are registered once, at bind time, and only for video ads.
        if (isVideo()) {//视频支持
            ((IAdmNativeVideoAd)getAdapterAdInfo()).registerVideoListener(this);
        }
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
        // Ignored for non-video ads or before ad info is bound, since isVideo is false then.
        if (isVideo()) {
            this.videoListener = videoListener;
        }
    }

    public final void notifyExpose() {
        // Reporting waits until isReadyToShow is true and happens at most once; later calls from
        // other load events return here.
        if (!isReadyToShow() || hasExposed) {
            return;
        }
        // The flag is set before reporting, so a listener re-entering notifyExpose cannot report
        // twice.
        hasExposed = true;

        if (getAdapterAdInfo() != null && containerView != null) {
            ((IAdmNativeAd)getAdapterAdInfo()).adExposure(containerView);
        }

        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(this);
        }
    }
}
