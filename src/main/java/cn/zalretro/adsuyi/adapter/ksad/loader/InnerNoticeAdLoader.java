/*
 * Turns the kwad SDK's native-ad result into a single KsInnerNoticeAd built from the first entry.
 * It tells the listener the ad was received and then ready, in that order. SDK errors go to the
 * inherited onAdFailed. release frees the wrapper and clears the reference.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.KsInnerNoticeAd;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

public class InnerNoticeAdLoader extends BaseAdLoader<ADSuyiInnerNoticeAdListener> implements KsLoadManager.NativeAdListener {

    public KsInnerNoticeAd noticeAd;

    public InnerNoticeAdLoader(String platformPosId, ADSuyiInnerNoticeAdListener adListener) {
        super(platformPosId, adListener);
    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> adList) {
        // Null or empty results become failure -20110, as in the other loaders.
        if (adList == null || adList.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // With no listener nothing is built, so noticeAd stays as it was.
        if (getAdListener() != null) {
            // Only adList.get(0) is used; further entries are not wrapped.
            noticeAd = new KsInnerNoticeAd(getPlatformPosId());
            noticeAd.setAdapterAdInfo(adList.get(0));
            noticeAd.setAdListener(getAdListener());
            getAdListener().onAdReceive(noticeAd);
            getAdListener().onAdReady(noticeAd);
        }
    }

    @Override
    public void release() {
        super.release();
        // The null check makes release work even if no ad was ever built.
        if (noticeAd != null) {
            noticeAd.release();
            noticeAd = null;
        }
    }
}
