/*
 * Requests one inner-notice ad, wraps whatever native ad the client returns, and reports it to the
 * inner-notice listener.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.model.IAdmNativeAd;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.admobile.ads.NoticeAd;

import java.util.List;

/**
 * 内部通知广告加载器类
 */

public class InnerNoticeLoader extends AbstractAdLoader<NoticeAd, ADSuyiInnerNoticeAdListener> {

    public InnerNoticeLoader(String posId, boolean isPreload, boolean isSoundOn, String slotId, ADSuyiInnerNoticeAdListener adListener) {
        // The count is fixed at 1, and "innernoticead" is sent as INNER_NOTICE.
        super(posId, 1, isPreload, isSoundOn, slotId, "innernoticead", adListener);
    }

    @Override
    public void notifyAdLoaded(List<NoticeAd> adInfoList) {
        if(adListener != null) {
            // onAdReceive fires before onAdReady for the single wrapped ad.
            NoticeAd noticeAd = adInfoList.get(0);
            adListener.onAdReceive(noticeAd);
            adListener.onAdReady(noticeAd);
        }
    }

    @Override
    public NoticeAd createAdInfo(IAdmNativeAd iAdmNativeAd, String posId) {
        NoticeAd noticeAd = new NoticeAd(posId);
        noticeAd.setAdapterAdInfo(iAdmNativeAd);
        noticeAd.setAdListener(adListener);
        return noticeAd;
    }

}
