/*
 * Handles the result of a load that returns a list of ads. Callbacks that arrive after a cancel or
 * destroy are dropped. A null or empty list becomes failure -20110. Otherwise the old cache is
 * cleared, each ad is stored in requestMap with its own params, success is reported with the
 * count, and the list is passed on to the callback target.
 */
package cn.zalretro.adsuyi.base;

import android.os.Handler;

import cn.zalretro.adsuyi.core.report.AdReporter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdInfoListListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import java.util.List;

public abstract class AdListLoader<K extends AdRequestParams,
                    T extends ADSuyiAdInfo,
                            R extends ADSuyiAdInfoListListener<T>,
                            E extends ADSuyiAd<R>>
        extends AdBaseLoader<K, T, R, E>
        implements ADSuyiAdInfoListListener<T> {

    public AdListLoader(E ad, Handler handler) {
        super(ad, handler);
    }

    @Override
    public void onAdReceive(List<T> data) {
        //已取消加载或已销毁时，不继续执行后续逻辑
        if (canceled || isDestroyed()) {
            return;
        }
        if (data == null || data.isEmpty()) {
            // Null and empty lists both go to onAdFailed, so the callback target never gets an
            // empty list from here.
            onAdFailed(ADSuyiError.createErrorDesc(getPosId(), getAdSpace(), -20110, "返回的广告数据为空"));
            return;
        }
        //清理缓存
        clearCache();
        // Every item gets its own buildParams() entry, so three returned ads give three map
        // entries.
        for (int i = 0; i < data.size(); i++) {
            //然后放入缓存
            requestMap.put(data.get(i), buildParams());
        }
        //上报本次数据请求成功
        AdReporter.report("success", adTypeCode, data.size(), adSpaceId, requestId, getReportExtra(),
                getStartTime());
        onLoadEnd();
        // The report and onLoadEnd run even when canCallBack refuses the forward.
        if (ADSuyiAdUtil.canCallBack(callbackTarget)) {
            getCallbackTarget().onAdReceive(data);
        }
    }

}
