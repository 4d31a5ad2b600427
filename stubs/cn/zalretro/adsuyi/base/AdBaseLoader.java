// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.core.report.AdReporter;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

/** Carries one ad request's answers to the app's listener, with its reports; each delivered ad keeps a K. */
public abstract class AdBaseLoader<K extends AdRequestParams, T extends ADSuyiAdInfo, R extends ADSuyiAdListener, E extends ADSuyiAd<R>> {
    protected final E ad;
    protected final Handler handler;
    protected final R callbackTarget;
    protected final Map<T, K> requestMap = new HashMap<>();
    private final long startTime = System.currentTimeMillis();
    protected boolean canceled;
    protected boolean loadEnded;
    protected int adTypeCode;
    protected String posId;
    protected String adSpaceId;
    protected String requestId;
    protected String reportExtra;

    public AdBaseLoader(E ad, Handler handler) {
        this.ad = ad;
        this.handler = handler;
        callbackTarget = ad == null ? null : ad.getListener();
    }

    /** The state kept for one delivered ad. */
    public abstract K buildParams();

    public boolean isDestroyed() {
        return ad == null || ad.isReleased();
    }

    public String getPosId() {
        return posId;
    }

    public String getAdSpace() {
        return adSpaceId;
    }

    public String getReportExtra() {
        return reportExtra;
    }

    public long getStartTime() {
        return startTime;
    }

    public R getCallbackTarget() {
        return callbackTarget;
    }

    public void clearCache() {
        requestMap.clear();
    }

    public void onLoadEnd() {
        loadEnded = true;
    }

    public void onAdFailed(ADSuyiError error) {
        if (canceled || isDestroyed()) {
            return;
        }
        AdReporter.report("fail", adTypeCode, 0, adSpaceId, requestId, getReportExtra(), getStartTime());
        onLoadEnd();
        if (ADSuyiAdUtil.canCallBack(callbackTarget)) {
            callbackTarget.onAdFailed(error);
        }
    }
}
