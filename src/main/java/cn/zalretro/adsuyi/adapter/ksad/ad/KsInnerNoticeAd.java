/*
 * Shows a bound KsNativeAd as an in-app notice inside an ADSuyiInnerNoticeThirdPartyAdDialog.
 * showInnerNoticeAd runs at most once. It builds the dialog and routes the dialog's click and
 * dismiss callbacks to the ad listener. It then renders the first valid image, app name,
 * description, platform icon and a button label chosen by interaction type. Next it registers the
 * notice container and the dialog's click views with the SDK for click and exposure reporting, and
 * finally shows the dialog. Image URLs are collected into imageUrls on first request and reused.
 * releaseAdapter dismisses the dialog, unhooks the SDK download listener and drops the ad and the
 * URL list.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;

import cn.zalretro.adsuyi.ADSuyiSdk;
import cn.zalretro.adsuyi.ad.data.ADSuyiInnerNoticeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNoticeListener;
import cn.zalretro.adsuyi.ad.widget.dialog.ADSuyiInnerNoticeThirdPartyAdDialog;
import cn.zalretro.adsuyi.ad.widget.notice.ADSuyiNoticeAdContainer;
import cn.zalretro.adsuyi.adapter.kuaishou.R;
import cn.zalretro.adsuyi.util.ADSuyiToastUtil;

import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class KsInnerNoticeAd extends BaseAdapter<ADSuyiInnerNoticeAdListener, KsNativeAd> implements ADSuyiInnerNoticeAdInfo {

    public boolean shown;          //广告是否已经展示
    public int actionType = 1; //点击后的行为，默认为1
    public List<String> imageUrls = new ArrayList<>(); //快手返回的图片链接集合
    public ADSuyiInnerNoticeThirdPartyAdDialog dialog; //广告显示dialog
    public ADSuyiNoticeAdContainer noticeContainer; //dialog里包含的noticeContainer
    public KsInnerNoticeAd(String adapterPlatformId) {
        super(adapterPlatformId);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // The dialog is dismissed before the ad is cleared, while it is still showing the ad's
        // content.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        if (getAdapterAdInfo() != null) {
            // The SDK's download listener is removed before the ad reference is dropped.
            getAdapterAdInfo().setDownloadListener(null);
            setAdapterAdInfo(null);
        }
        if (imageUrls != null){
            imageUrls.clear();
            // After this, getImageUrls returns null, so getFirstImageUrl also returns null.
            imageUrls = null;
        }
    }

    @Override
    public void showInnerNoticeAd(Activity activity) {
        // isReady is always true and hasExpired always false here, so the gate comes down to the
        // activity, the release state, the shown flag and a bound ad.
        if (activity == null  || isReleased() || !isReady() || hasShown() || hasExpired() || getAdapterAdInfo() == null) {
            return ;
        }
        // Set before the dialog is built, so a failure later in this method still blocks a second
        // attempt.
        shown = true;
        dialog = new ADSuyiInnerNoticeThirdPartyAdDialog(activity);
        noticeContainer = dialog.getNoticeAdContainer();
        dialog.setNotificationListener(new ADSuyiNoticeListener() {
            @Override
            public void onClick(boolean isClickContainer) {
                // Only a click on the container itself records sp_click = 1. Every click closes
                // the dialog, and onAdClick is reported only through the SDK listener registered
                // below.
                if (isClickContainer) {
                    getExtInfo().put("sp_click", 1);
                }
                dismissDialog(KsInnerNoticeAd.this);
            }

            @Override
            public void onAutoDismiss() {
                if (getAdListener() != null) {
                    getAdListener().onAdClose(KsInnerNoticeAd.this);
                }
                dismissDialog(KsInnerNoticeAd.this);
            }

            @Override
            public void onManuallyDismiss() {
                // A manual dismiss reports skip and then close, while an auto dismiss reports only
                // close.
                if (getAdListener() != null) {
                    getAdListener().onAdSkip(KsInnerNoticeAd.this);
                    getAdListener().onAdClose(KsInnerNoticeAd.this);
                }
                dismissDialog(KsInnerNoticeAd.this);
            }
        });
        //展示数据
        ADSuyiSdk.getInstance().isDarkMode();
        // The button reads "立即下载" when getActionType returns 2, meaning the SDK interaction type
        // is 1, and "查看详情" otherwise.
        dialog.render(
                getFirstImageUrl(),
                getAdapterAdInfo().getAppName(),
                getAdapterAdInfo().getAdDescription(),
                R.drawable.adsuyi_kuaishou_platform_icon,
                2 == getActionType() ? "立即下载" : "查看详情");

        //注册点击和曝光
        if (noticeContainer != null) {
            // A new list holds the dialog's click views plus the container, so the container is
            // clickable even when the dialog supplies none.
            List<View> clickViewList = new ArrayList<>();
            if (!dialog.getClickViewList().isEmpty()) {
                clickViewList.addAll(dialog.getClickViewList());
            }
            clickViewList.add(noticeContainer);
            getAdapterAdInfo().registerViewForInteraction(noticeContainer, clickViewList, new KsNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    // The toast runs only when actionType is 1, its default, and getActionType
                    // returns 2. It shows the app name followed by the download-start text.
                    if (view != null && ksNativeAd != null && 1 == actionType) {
                        int interactionType = getActionType();
                        if (2 == interactionType) {
                            ADSuyiToastUtil.show(view.getContext(), ksNativeAd.getAppName() + "开始下载");
                        }
                    }
                    if (getAdListener() != null){
                        getAdListener().onAdClick(KsInnerNoticeAd.this);
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    if (getAdListener() != null){
                        getAdListener().onAdExpose(KsInnerNoticeAd.this);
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


        // The dialog is shown only after rendering and SDK registration are done.
        dialog.show();

    }

    /**
     * 广告是否可以展示
     *
     * @return boolean 固定返回true
     */
    @Override
    public boolean isReady() {
        // With a fixed true here, showing is gated by the shown flag and a bound ad.
        return true;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    /**
     * 获取广告的点击行为
     *
     * @return int   2-下载类广告 -1-其他
     */
    public int getActionType() {
        // No bound ad gives -1. An SDK interaction type of 1 maps to 2, and any other type gives
        // -1.
        if (getAdapterAdInfo() == null){
            return -1;
        }
        if (getAdapterAdInfo().getInteractionType() == 1){
            return 2;
        }
        return -1;
    }

    /**
     * 返回第一个图片的url链接
     *
     * @return String
     */
    public String getFirstImageUrl() {
        List<String> urls = getImageUrls();
        if (urls != null && !urls.isEmpty()){
            return urls.get(0);
        }
        return null;
    }

    /**
     * 获取所有图片链接组成的集合
     *
     * @return List<String>
     */
    public List<String> getImageUrls(){
        // The cache is filled only while the list exists and is empty, and null or invalid images
        // are skipped. The first URL can therefore come from a later entry, and if every image is
        // invalid the list stays empty and is scanned again on each call.
        if (getAdapterAdInfo() != null && getAdapterAdInfo().getImageList() != null && getAdapterAdInfo().getImageList().size() > 0){
            if (imageUrls != null && imageUrls.isEmpty()){
                List<KsImage> images = getAdapterAdInfo().getImageList();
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

    /**
     * Static so the anonymous dialog listener can clear the instance's field. A second call finds
     * the dialog already null and does nothing.
     */
    public static void dismissDialog(KsInnerNoticeAd ksInnerNoticeAd){
        if (ksInnerNoticeAd.dialog != null){
            ksInnerNoticeAd.dialog.dismiss();
            ksInnerNoticeAd.dialog = null;
        }
    }
}
