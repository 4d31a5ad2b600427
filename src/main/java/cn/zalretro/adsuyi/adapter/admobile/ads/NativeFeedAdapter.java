/*
 * Exposes an admsdk native ad as a self-rendered feed ad. Getters hand the title, description,
 * images and icon to the caller's own layout. registerViewForInteraction wires touches, clicks and
 * the exposure check onto the caller's views. Exposure is reported each time the expose checker
 * calls onExpose, and a container click reports exposure and click together to both the SDK ad and
 * the listener. Video callbacks are registered only when setVideoListener is called on a video ad,
 * so ad info must be bound first.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.ad.listener.VideoAdListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.ad.model.IAdmNativeVideoAd;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiActionType;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import java.util.List;

public class NativeFeedAdapter extends BaseAdmobileAd<ADSuyiNativeAdListener,
        IAdmNativeAd> implements VideoAdListener, ADSuyiNativeFeedAdInfo, ADSuyiExposeListener {

    public ADSuyiNativeVideoListener videoListener;

    public ViewGroup containerView;

    public ADSuyiExposeChecker exposeChecker;

    public boolean autoPlay;

    public NativeFeedAdapter(String tag, boolean autoPlay) {
        super(tag);
        this.autoPlay = autoPlay;
        // The checker calls this adapter's onExpose; it is started in registerViewForInteraction
        // and stopped in releaseAdapter.
        this.exposeChecker = new ADSuyiExposeChecker(true, false, this);
    }

    @Override
    public int getActionType() {
        // No action type is mapped, so -1 is always returned and getCtaText derives its text from
        // that value.
        return -1;
    }

    @Override
    public String getCtaText() {
        return ADSuyiActionType.getActionText(getActionType());
    }

    @Override
    public String getDesc() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getContent();
    }

    @Override
    public String getIconUrl() {
        // An empty or null icon URL falls back to the main image URL.
        return getAdapterAdInfo() == null ? null :
                TextUtils.isEmpty(getAdapterAdInfo().getIconUrl()) ? getImageUrl() : getAdapterAdInfo().getIconUrl();
    }

    @Override
    public String getImageUrl() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getImageUrl();
    }

    @Override
    public List<String> getImageUrlList() {
        return getAdapterAdInfo() == null ? null : ((IAdmNativeAd)getAdapterAdInfo()).getImageList();
    }

    @Override
    public View getMediaView(ViewGroup container) {
        ADSuyiViewUtil.releaseClickTouchListener(container);
        // Non-video ads return null, matching hasMediaView.
        return isVideo() ? ((IAdmNativeVideoAd)getAdapterAdInfo()).getAdView(container.getContext(), autoPlay) : null;
    }

    @Override
    public String getTitle() {
        return getAdapterAdInfo() == null ? null : getAdapterAdInfo().getTitle();
    }

    @Override
    public boolean hasMediaView() {
        return isVideo();
    }

    @Override
    public boolean isNativeExpress() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return getAdapterAdInfo() != null && getAdapterAdInfo() instanceof IAdmNativeVideoAd && getAdapterAdInfo().isVideo();
    }

    @Override
    public void onActionClick(ViewGroup container, View actionButton) {
        // Does nothing unless an action-click listener is set and a container is given; the click
        // is performed on the container.
        if (getActionClickListener() != null && container != null) {
            getActionClickListener().performClick(container);
        }
    }

    @Override
    public void onAdContainerClick(View view) {
        //amsdk曝光与点击同时回调
        if (getAdapterAdInfo() != null && view != null) {
            getAdapterAdInfo().adExposure(view);
            getAdapterAdInfo().adClick(view);
        }

        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
            getAdListener().onAdClick(this);
        }
    }

    @Override
    public void onCloseClick(View closeButton) {
        if (getAdListener() != null) {
            getAdListener().onAdClose(this);
        }
    }

    @Override
    public void onExpose() {
        // There is no once-only guard here, so every checker callback reports exposure; nothing
        // reaches the SDK until a container has been registered.
        if (getAdapterAdInfo() != null && containerView != null) {
            getAdapterAdInfo().adExposure(containerView);
        }

        if (getAdListener() != null) {
            getAdListener().onAdExpose(this);
        }
    }

    @Override
    public void onVideStart(IAdmNativeVideoAd iAdmNativeVideoAd) {
        if (videoListener != null) {
            videoListener.onVideoStart(this);
        }
    }

    @Override
    public void onVideoError(IAdmNativeVideoAd iAdmNativeVideoAd) {
        if (videoListener != null) {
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
    public void onVideoCoverLoadSuccess() {

    }

    @Override
    public void onVideoCoverLoadError() {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View... streamerPartView) {
        // The container is stored even when no ad info is bound, but the touch, click and exposure
        // wiring below happens only with ad info.
        this.containerView = container;
        ADSuyiViewUtil.releaseClickTouchListener(container, streamerPartView);

        if (getAdapterAdInfo() != null) {
            getAdapterAdInfo().readyTouch(container);

            // Each extra view is also passed to readyTouch, as the container is.
            if (streamerPartView != null && streamerPartView.length > 0) {
                for (int i = 0; i < streamerPartView.length; i++) {
                    getAdapterAdInfo().readyTouch(streamerPartView[i]);
                }
            }

            setAdContainerClickListener(container);
            //需要能触发行为按钮的点击事件
            setActionClickListener(container,streamerPartView);

            // The exposure check watches only the container, not the extra views.
            if (exposeChecker != null) {
                exposeChecker.startExposeCheck(container);
            }
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        videoListener = null;
        containerView = null;
        if (exposeChecker != null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener videoListener) {
        // Ignored for non-video ads; each call on a video ad registers this adapter with the SDK
        // again.
        if (isVideo()) {
            this.videoListener = videoListener;
            ((IAdmNativeVideoAd)getAdapterAdInfo()).registerVideoListener(this);
        }
    }
}
