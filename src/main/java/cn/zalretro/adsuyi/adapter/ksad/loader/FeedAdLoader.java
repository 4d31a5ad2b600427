/*
 * Builds FeedAdInfo wrappers from the kwad SDK's feed-ad callback and delivers them all to the
 * listener in one onAdReceive call. Each wrapper gets the scene, the position id and the mute
 * flag. SDK errors and an empty result both go to the inherited onAdFailed. release frees every
 * wrapper it built and drops the list.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.adinfo.FeedAdInfo;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader extends BaseAdLoader<ADSuyiNativeAdListener> implements KsLoadManager.FeedAdListener {

    public List<ADSuyiNativeAdInfo> feedAdInfos;
    public String adScene;
    public boolean muted;

    public FeedAdLoader(String adScene, boolean muted, String platformPosId, ADSuyiNativeAdListener adListener) {
        super(platformPosId, adListener);
        this.adScene = adScene;
        this.muted = muted;
    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onFeedAdLoad(List<KsFeedAd> adList) {
        // A null or empty list becomes failure -20110 and no wrappers are made.
        if (adList == null || adList.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // Without a listener the SDK ads are dropped and feedAdInfos is left as it was.
        if (getAdListener() != null) {
            feedAdInfos = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                // adScene and muted are read from the public fields when the callback arrives, so
                // changes made to them after construction still apply to the wrappers.
                FeedAdInfo nativeAdInfo = new FeedAdInfo(adScene, getPlatformPosId(), muted);
                ((FeedAdInfo) nativeAdInfo).setAdapterAdInfo(adList.get(i));
                nativeAdInfo.setAdListener(getAdListener());
                feedAdInfos.add(nativeAdInfo);
            }
            getAdListener().onAdReceive(feedAdInfos);
        }
    }

    @Override
    public void release() {
        super.release();
        // Every wrapper in the list is released, not only the first.
        ADSuyiAdUtil.releaseList(feedAdInfos);
        feedAdInfos = null;
    }

}
