/*
 * Adds skip handling to the single-ad loader. It uses the params that onAdReceive cached for the
 * ad to close that ad only once.
 */
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import cn.zalretro.adsuyi.core.report.AdReporter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoSkipListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class AdSkipLoader<K extends AdRequestParams,
        T extends ADSuyiAdInfo,
        R extends ADSuyiAdInfoSkipListener<T>,
        E extends ADSuyiAd<R>>
        extends AdSingleLoader<K, T, R, E>
        implements ADSuyiAdInfoSkipListener<T> {

    public AdSkipLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void onAdSkip(T info) {
        if (info == null || requestMap == null) {
            return;
        }
        // An info that was never received, or was cleared from the cache, has no entry and is
        // ignored.
        K adRequestParams = requestMap.get(info);
        //当回调的时候，已经关闭，则不需再处理
        if (adRequestParams == null || adRequestParams.isClosed() || isSkipBlocked(adRequestParams)) {
            return;
        }
        // Marking the ad closed before the report means a repeated skip returns early, so "close"
        // is reported at most once per params.
        adRequestParams.setClosed(true);
        AdReporter.report("close", adTypeCode, 1, adSpaceId, requestId, getReportExtra());
        if (ADSuyiAdUtil.canCallBack(callbackTarget)) {
            getCallbackTarget().onAdSkip(info);
        }
    }

    /**
     * Returns false by default. A subclass returning true drops the skip without marking the ad
     * closed.
     */
    public boolean isSkipBlocked(K k) {
        return false;
    }
}
