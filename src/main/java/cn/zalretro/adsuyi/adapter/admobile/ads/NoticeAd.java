/*
 * Shows a native ad as an in-app notification dialog and reports its exposure. showInnerNoticeAd
 * builds the dialog, renders the image, title, content and a light or dark mark, prepares touch
 * handling and starts an exposure check on the container. Two events feed reportExpose: the image
 * callback marks the SDK data loaded, and the exposure checker's onExpose marks the view rendered.
 * Only once both flags are set does it notify the native ad and the listener. Dismiss and click
 * events from the dialog are forwarded to the listener.
 */
package cn.zalretro.adsuyi.adapter.admobile.ads;

import admsdk.library.activity.AdDetailActivity;
import admsdk.library.activity.AdmobileRewardVodActivity;
import admsdk.library.ad.model.IAdmNativeAd;

import android.app.Activity;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeChecker;
import cn.zalretro.adsuyi.ad.expose.ADSuyiExposeListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInnerNoticeAdDialog;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;
import cn.zalretro.adsuyi.listener.ADSuyiImageLoaderCallback;

/**
 * 应用通知栏广告
 */
public class NoticeAd extends BaseAdmobileAd<ADSuyiInnerNoticeAdListener, IAdmNativeAd> implements ADSuyiInnerNoticeAdInfo, ADSuyiExposeListener {

    public boolean shown;

    /**
     * 通知栏Dialog
     */
    public ADSuyiInnerNoticeAdDialog noticeDialog;

    /**
     * 通知栏广告容器
     */
    public ADSuyiNoticeAdContainer noticeContainer;

    /**
     * 通知栏广告的ICON等图片加载完成后的回调
     */
    public ADSuyiImageLoaderCallback imageLoaderCallback = new ADSuyiImageLoaderCallback(){
        // Marks the data loaded and retries the report. The report goes through only if onExpose
        // has already marked the view rendered.
        @Override
        public void onSuccess() {
            super.onSuccess();
            markSdkLoaded();
            reportExpose();
        }

        // A failed image load leaves sdkLoaded unset, so no exposure is reported from this path
        // unless dataLoaded is set.
        @Override
        public void onError() {
            super.onError();
        }
    };

    /**
     * This object is passed as the checker's listener, so the checker's onExpose callback is the
     * second trigger for reportExpose.
     */
    public ADSuyiExposeChecker exposeChecker = new ADSuyiExposeChecker(false,false,this);

    public NoticeAd(String adSourceId) {
        super(adSourceId);
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public boolean isReady() {
        return true;
    }

    /**
     * The order relative to the image callback does not matter. If onExpose comes first,
     * reportExpose returns early because nothing is loaded, and the later image onSuccess then
     * makes the report.
     */
    @Override
    public void onExpose() {
        markRendered();
        reportExpose();
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // The container came from the dialog, so it is only dropped here while the dialog itself
        // is released.
        noticeContainer = null;
        if (noticeDialog != null) {
            noticeDialog.release();
            noticeDialog = null;
        }
        if(exposeChecker!=null) {
            exposeChecker.releaseExposeCheck();
            exposeChecker = null;
        }
    }

    @Override
    public void showInnerNoticeAd(Activity activity) {
        if(activity!=null && !isReleased() && isReady() &&
                !hasShown() && !hasExpired() && getAdapterAdInfo() != null) {
            // This return happens before shown is set, so the ad can still be shown later on a
            // different activity.
            if (activity instanceof AdDetailActivity || activity instanceof AdmobileRewardVodActivity) {
                return;
            }
            shown = true;
            noticeDialog = new ADSuyiInnerNoticeAdDialog(activity,getAdapterAdInfo().getNoticeStyle());
            noticeContainer = noticeDialog.getNoticeAdContainer();
            noticeDialog.setNotificationListener(new ADSuyiNoticeListener() {
                @Override
                public void onManuallyDismiss() {
                    if (getAdListener() != null) {
                        getAdListener().onAdSkip(NoticeAd.this);
                        getAdListener().onAdClose(NoticeAd.this);
                    }
                }

                @Override
                public void onAutoDismiss() {
                    if (getAdListener() != null) {
                        getAdListener().onAdClose(NoticeAd.this);
                    }
                }

                @Override
                public void onClick(boolean isButton) {
                    if (isButton) {
                        // A button click records sp_click=1 in the ext info before the click is
                        // forwarded.
                        getExtInfo().put("sp_click", 1);
                    }
                    if (getAdapterAdInfo() != null && noticeContainer != null) {
                        getAdapterAdInfo().adExposure(noticeContainer);//点击时也调用一下展示
                        getAdapterAdInfo().adClick(noticeContainer, isButton);
                    }
                    // Every click sends an expose before the click, independently of reportExpose,
                    // so the listener may receive more than one expose for one ad.
                    if (getAdListener() != null) {
                        getAdListener().onAdExpose(NoticeAd.this);
                        getAdListener().onAdClick(NoticeAd.this);
                    }
                }
            });
            // The mark image is chosen by the SDK dark-mode setting. The callback passed here
            // drives the loaded half of the exposure condition.
            noticeDialog.render(getAdapterAdInfo().getImageUrl(), getAdapterAdInfo().getTitle(), getAdapterAdInfo().getContent(),
                    ADSuyiSdk.getInstance().isDarkMode() ? getAdapterAdInfo().getNoticeMarkDarkImage() : getAdapterAdInfo().getNoticeMarkImage(),
                    imageLoaderCallback);
            // Without a container, neither touch setup nor the exposure check runs, so rendered is
            // not marked by the checker.
            if (noticeContainer != null) {
                getAdapterAdInfo().readyTouch(noticeContainer);
                if (exposeChecker != null) {
                    exposeChecker.startExposeCheck(noticeContainer);
                }
            }
            noticeDialog.show();
        }
    }

    /**
     * This may be called once from each trigger, and only a call made after both flags are set
     * gets past the readiness check.
     */
    public final void reportExpose() {
        if(!isReadyToShow()) {
            return;
        }
        if (getAdapterAdInfo() != null && noticeContainer != null) {
            getAdapterAdInfo().adExposure(noticeContainer);
        }

        if (getAdListener() != null) {
            getAdListener().onAdExpose(NoticeAd.this);
        }
    }
}
