package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiInnerNoticeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.KsInnerNoticeAd;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

/**
 * Wraps the first native ad of a load as an in-app notice ad.
 */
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
        // adList is dereferenced without a null check, and an empty list produces neither a
        // receive nor a failure callback.
        if (getAdListener() != null && !adList.isEmpty()) {
            noticeAd = new KsInnerNoticeAd(getPlatformPosId());
            noticeAd.setAdapterAdInfo(adList.get(0));
            noticeAd.setAdListener(getAdListener());
            // Receive then ready are sent back to back, since the notice needs no further loading.
            getAdListener().onAdReceive(noticeAd);
            getAdListener().onAdReady(noticeAd);
        }
    }

    @Override
    public void release() {
        super.release();
        if (noticeAd != null) {
            noticeAd.release();
            noticeAd = null;
        }
    }
}
