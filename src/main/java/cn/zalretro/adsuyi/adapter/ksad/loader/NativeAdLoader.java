/*
 * Wraps every ad from the kwad SDK's native-ad callback in a NativeFeedAdapter that carries the
 * position id and the mute flag. It delivers the list to the listener in one onAdReceive call. SDK
 * errors and empty results go to the inherited onAdFailed. release frees all wrappers and drops
 * the list.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.NativeFeedAdapter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.List;

public class NativeAdLoader extends BaseAdLoader<ADSuyiNativeAdListener> implements KsLoadManager.NativeAdListener {

    public List<ADSuyiNativeAdInfo> nativeAdInfos;
    public boolean muted;

    public NativeAdLoader(boolean muted, String platformPosId, ADSuyiNativeAdListener adListener) {
        super(platformPosId, adListener);
        this.muted = muted;
    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> adList) {
        // A null or empty list is reported as failure -20110 and no list is built.
        if (adList == null || adList.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // If there is no listener the ads are dropped and nativeAdInfos keeps its earlier value.
        if (getAdListener() != null) {
            nativeAdInfos = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                // muted is read from the field at callback time, and each wrapper keeps its SDK
                // ad's position in the list.
                NativeFeedAdapter nativeAdInfo = new NativeFeedAdapter(getPlatformPosId(), muted);
                nativeAdInfo.setNativeAd(adList.get(i));
                nativeAdInfo.setAdListener(getAdListener());
                nativeAdInfos.add(nativeAdInfo);
            }
            getAdListener().onAdReceive(nativeAdInfos);
        }
    }

    @Override
    public void release() {
        super.release();
        // The whole list is released through the shared utility before the reference is cleared.
        ADSuyiAdUtil.releaseList(nativeAdInfos);
        nativeAdInfos = null;
    }

}
