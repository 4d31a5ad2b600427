/*
 * Receives the kwad SDK's full-screen video result and wraps only its first ad in a
 * KsFullScreenVodAd. It then tells the listener the ad was received and then cached. SDK errors
 * and an empty result go to the inherited onAdFailed, and onRequestResult is ignored. release
 * frees the wrapper and clears the reference.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.KsFullScreenVodAd;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public class FullScreenVodAdLoader extends BaseAdLoader<ADSuyiFullScreenVodAdListener> implements KsLoadManager.FullScreenVideoAdListener {

    public KsFullScreenVodAd fullScreenAd;
    public boolean muted;

    public FullScreenVodAdLoader(String platformPosId, ADSuyiFullScreenVodAdListener adListener, boolean muted) {
        super(platformPosId, adListener);
        this.muted = muted;
    }

    @Override
    public void onRequestResult(int adNumber) {

    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> list) {
        // A null or empty list becomes failure -20110.
        if (list == null || list.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        if (getAdListener() != null) {
            // Only list.get(0) is wrapped; any further ads in the list are not used.
            fullScreenAd = new KsFullScreenVodAd(getPlatformPosId(), false);
            fullScreenAd.bindAd(list.get(0));
            fullScreenAd.setAdListener(getAdListener());
            // onAdReceive comes before onVideoCache, so a listener has the ad before it is told
            // the video is ready.
            getAdListener().onAdReceive(fullScreenAd);
            getAdListener().onVideoCache(fullScreenAd);
        }
    }

    @Override
    public void release() {
        super.release();
        // The null check covers a release before any load, or after a load that found no listener.
        if (fullScreenAd != null) {
            fullScreenAd.release();
            fullScreenAd = null;
        }
    }
}
