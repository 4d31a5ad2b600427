/*
 * Does the same receive flow as the list loader but for one ad. A null ad fails with -20110. A
 * valid ad is cached with fresh params, then the onAdPrepare hook runs, success is reported, the
 * load ends and the ad is forwarded.
 */
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import cn.zalretro.adsuyi.core.report.AdReporter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

public abstract class AdSingleLoader<K extends AdRequestParams,
                T extends ADSuyiAdInfo,
                R extends ADSuyiAdInfoListener<T>,
                E extends ADSuyiAd<R>>
    extends AdBaseLoader<K,T, R, E>
    implements ADSuyiAdInfoListener<T> {

    public AdSingleLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void onAdReceive(T info) {
        //已取消加载或已销毁时，不继续执行后续逻辑
        if (canceled || isDestroyed()) {
            return;
        }
        // A null ad is the single-ad form of the empty-list case and uses the same error code.
        if (info == null) {
            onAdFailed(ADSuyiError.createErrorDesc(getPosId(), getAdSpace(), -20110, "返回的广告数据为空"));
            return;
        }
        //清理缓存
        clearCache();
        //然后放入缓存
        requestMap.put(info, buildParams());
        // Runs after the ad is in requestMap and before the success report, so a subclass can use
        // the cached params.
        onAdPrepare();
        //上报本次数据请求成功
        AdReporter.report("success", adTypeCode, 1, adSpaceId, requestId, getReportExtra(),
                getStartTime());
        onLoadEnd();
        if (ADSuyiAdUtil.canCallBack(callbackTarget)) {
            getCallbackTarget().onAdReceive(info);
        }
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onAdPrepare() {
        //子类继承
    }

}
