/*
 * Receives the kwad SDK's draw-video load result and wraps each returned KsDrawAd in a KsDrawVodAd
 * that carries the position id and the template size, then hands the whole list to the listener in
 * one onAdReceive call. SDK errors and an empty result both go to the inherited onAdFailed.
 * release frees every wrapper it built and drops the list and the size.
 */
package cn.zalretro.adsuyi.adapter.ksad.loader;

import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiAdSize;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;
import cn.zalretro.adsuyi.adapter.ksad.ad.KsDrawVodAd;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class DrawVodAdLoader extends BaseAdLoader<ADSuyiDrawVodAdListener> implements KsLoadManager.DrawAdListener {

    public ADSuyiAdSize adSize; // 模板尺寸
    public List<ADSuyiDrawVodAdInfo> drawAdInfos;

    public DrawVodAdLoader(ADSuyiAdSize adSize, String platformPosId, ADSuyiDrawVodAdListener adListener) {
        super(platformPosId, adListener);
        this.adSize = adSize;
    }

    @Override
    public void onDrawAdLoad(List<KsDrawAd> adList) {
        // A null or empty list is reported as failure -20110 and nothing is built, so a listener
        // is never given an empty list.
        if (adList == null || adList.isEmpty()) {
            onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
            return;
        }
        // With no listener the SDK ads are ignored and drawAdInfos keeps its earlier value.
        if (getAdListener() != null) {
            drawAdInfos = new ArrayList<>();
            for (int i = 0; i < adList.size(); i++) {
                // Every wrapper shares the same adSize reference; three SDK ads yield a list of
                // three wrappers in the same order.
                KsDrawVodAd drawVodAdInfo = new KsDrawVodAd(getPlatformPosId(), adSize);
                drawVodAdInfo.bindAd(adList.get(i));
                drawVodAdInfo.setAdListener(getAdListener());
                drawAdInfos.add(drawVodAdInfo);
            }
            getAdListener().onAdReceive(drawAdInfos);
        }
    }

    @Override
    public void onError(int code, String msg) {
        onAdFailed(code, msg);
    }

    @Override
    public void release() {
        super.release();
        ADSuyiAdUtil.releaseList(drawAdInfos);
        // Dropping the references after releaseList lets the wrappers and the size be collected
        // with this loader.
        drawAdInfos = null;
        adSize = null;
    }

}
