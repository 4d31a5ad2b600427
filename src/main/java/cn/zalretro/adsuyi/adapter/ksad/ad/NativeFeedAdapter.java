/*
 * Wraps a com.kwad KsNativeAd so it can be served through ADSuyiNativeFeedAdInfo. The getters read
 * the title, description, icon, images and video view from the stored ad.
 * registerViewForInteraction and a download listener turn SDK callbacks into
 * ADSuyiNativeAdListener events. Every getter casts the object stored through setAdapterAdInfo, so
 * setNativeAd must run before use, and each getter guards against nothing being stored.
 * downloadStatus is shared between the download listener and the click callback, where it decides
 * whether a start-download toast appears. releaseAdapter detaches the download listener, drops the
 * ad and discards the image cache.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeFeedAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiActionType;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeVideoListener;
import cn.zalretro.adsuyi.util.ADSuyiToastUtil;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 快手 原生信息流 Adapter
 */
public class NativeFeedAdapter extends BaseAdapter implements ADSuyiNativeFeedAdInfo {

    /**
     * Download progress for a download-type ad: 1 idle, 2 receiving progress, 3 finished, 4
     * installed. The start and failure callbacks leave it unchanged, so after a failure it keeps
     * its last value until another callback changes it.
     */
    public int downloadStatus = 1; //下载状态
    /**
     * getMediaView passes the inverse of this flag to getVideoView, and the flag is kept for the
     * adapter's lifetime.
     */
    public boolean muted;

    public NativeFeedAdapter(String adSlotID, boolean muted) {
        super(adSlotID);
        this.muted = muted;
    }

    /**
     * Stores the ad through the base class, then attaches the download listener only when
     * getActionType reports a download ad (interaction type 1 maps to 2). Called with null, the
     * action type is -1, so no listener is attached.
     */
    public void setNativeAd(KsNativeAd ksNativeAd) {
        super.setAdapterAdInfo(ksNativeAd);
        if (2 == getActionType()) {
            ((KsNativeAd) getAdapterAdInfo()).setDownloadListener(new KsAppDownloadListener() {
                @Override
                public void onIdle() {
                    downloadStatus = 1;
                }

                @Override
                public void onDownloadStarted() {

                }

                @Override
                public void onProgressUpdate(int i) {
                    downloadStatus = 2;
                }

                @Override
                public void onDownloadFinished() {
                    downloadStatus = 3;
                }

                @Override
                public void onDownloadFailed() {

                }

                @Override
                public void onInstalled() {
                    downloadStatus = 4;
                }
            });
        }
    }

    @Override
    public void setAdapterAdInfo(Object object) {
        setNativeAd((KsNativeAd) object);
    }

    @Override
    public int getActionType() {
        // 下载类广告返回 2，其余返回 -1
        return getAdapterAdInfo() != null && ((KsNativeAd) getAdapterAdInfo()).getInteractionType() == 1
                ? 2 : -1;
    }

    @Override
    public String getCtaText() {
        return ADSuyiActionType.getActionText(getActionType(),
                getAdapterAdInfo() != null ? ((KsNativeAd) getAdapterAdInfo()).getActionDescription() : null);
    }

    @Override
    public String getDesc() {
        return getAdapterAdInfo() != null ? ((KsNativeAd) getAdapterAdInfo()).getAdDescription() : null;
    }

    @Override
    public String getIconUrl() {
        return getAdapterAdInfo() != null ? ((KsNativeAd) getAdapterAdInfo()).getAppIconUrl() : null;
    }

    /**
     * Lazily filled cache of valid image URLs: it is built once per ad and set to null on release.
     */
    public List<String> imageUrls = new ArrayList<>();

    @Override
    public String getImageUrl() {
        List<String> imageUrls = getImageUrlList();
        return imageUrls != null && !imageUrls.isEmpty() ? imageUrls.get(0) : null;
    }

    @Override
    public List<String> getImageUrlList() {
        // Fills the cache only when the ad has images and the cache is still empty. For example,
        // three KsImage entries with the second invalid yield two URLs, and later calls return
        // that list without rescanning. If none are valid, the list stays empty and the next call
        // scans again.
        if (getAdapterAdInfo() != null && ((KsNativeAd) getAdapterAdInfo()).getImageList() != null
                && ((KsNativeAd) getAdapterAdInfo()).getImageList().size() > 0) {
            if (imageUrls != null && imageUrls.isEmpty()) {
                List<KsImage> images = ((KsNativeAd) getAdapterAdInfo()).getImageList();
                for (int i = 0; i < images.size(); i++) {
                    KsImage ksImage = images.get(i);
                    if (ksImage != null && ksImage.isValid()) {
                        imageUrls.add(ksImage.getImageUrl());
                    }
                }
            }
        }
        return imageUrls;
    }

    @Override
    public View getMediaView(ViewGroup container) {
        // Clears touch listeners on the container even when no view is returned; a null container
        // or a non-video ad gives null.
        ADSuyiViewUtil.releaseClickTouchListener(container);
        return !(container == null || !isVideo()) ? ((KsNativeAd) getAdapterAdInfo()).getVideoView(container.getContext(), !muted) : null;
    }

    @Override
    public String getTitle() {
        return getAdapterAdInfo() != null ? ((KsNativeAd) getAdapterAdInfo()).getAppName() : null;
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
        return getAdapterAdInfo() != null && ((KsNativeAd) getAdapterAdInfo()).getMaterialType() == 1;
    }

    @Override
    public void onCloseClick(View clickView) {
        if (getAdListener() != null) {
            ((ADSuyiNativeAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View... clickViews) {
        // The container is appended after the caller's click views, so the container itself also
        // responds to clicks; a null clickViews array is allowed.
        ADSuyiViewUtil.releaseClickTouchListener(container, clickViews);
        if (getAdapterAdInfo() != null) {
            List<View> clickViewList = new ArrayList<>();
            if (clickViews != null) {
                clickViewList.addAll(Arrays.asList(clickViews));
            }
            clickViewList.add(container);
            ((KsNativeAd) getAdapterAdInfo()).registerViewForInteraction(container, clickViewList,
                    new KsNativeAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                            // The toast appears only for a download ad whose download is still
                            // idle (status 1), so clicks once progress has been reported do not
                            // repeat it.
                            if (view != null && ksNativeAd != null && 1 == downloadStatus
                                    && 2
                                    == getActionType()) {
                                ADSuyiToastUtil.show(view.getContext(), ksNativeAd.getAppName() + "开始下载");
                            }
                            // The click event is forwarded whether or not the toast was shown.
                            if (getAdListener() != null) {
                                ((ADSuyiNativeAdListener) getAdListener()).onAdClick(NativeFeedAdapter.this);
                            }
                        }

                        @Override
                        public void onAdShow(KsNativeAd ksNativeAd) {
                            if (getAdListener() != null) {
                                ((ADSuyiNativeAdListener) getAdListener()).onAdExpose(NativeFeedAdapter.this);
                            }
                        }

                        @Override
                        public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                            return false;
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    });
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // The listener is detached before setNativeAd(null); with no ad stored, getActionType
        // returns -1, so setNativeAd attaches no new listener.
        if (getAdapterAdInfo() != null) {
            ((KsNativeAd) getAdapterAdInfo()).setDownloadListener(null);
            setNativeAd(null);
        }
        // After release imageUrls is null, so getImageUrlList returns null and getImageUrl falls
        // back to null.
        if (imageUrls != null) {
            imageUrls.clear();
            imageUrls = null;
        }
    }

    @Override
    public void setVideoListener(ADSuyiNativeVideoListener adSuyiNativeVideoListener) {
    }
}
