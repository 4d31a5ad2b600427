/*
 * Turns a ByteDance express ad load into DrawVodAdInfo objects for an ADSuyiDrawVodAdListener.
 * Each non-null ad is wrapped and tagged with the slotIndex and slotType given at construction.
 * The whole list is delivered in one onAdReceive on the main thread, and nothing is rendered here.
 * release() frees the list and drops pending posts.
 */
package cn.zalretro.adsuyi.adapter.toutiao.expressad;

import android.os.Handler;
import android.os.Looper;

import cn.zalretro.adsuyi.ad.ADSuyiDrawVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiDrawVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

import cn.zalretro.adsuyi.adapter.toutiao.adapter.DrawVodAdInfo;

public class DrawVodAdapter extends AdapterBase<ADSuyiDrawVodAdListener> implements TTAdNative.NativeExpressAdListener {

    public Handler handler = new Handler(Looper.getMainLooper());

    public ADSuyiDrawVodAd drawVodAd;
    /**
     * slotIndex and slotType are passed unchanged into every DrawVodAdInfo built from a load.
     */
    public int slotIndex;
    public int slotType;
    public List<ADSuyiDrawVodAdInfo> adInfos;

    public DrawVodAdapter(int slotIndex, int slotType, ADSuyiDrawVodAd drawVodAd, String posId, ADSuyiDrawVodAdListener adListener) {
        super(posId, adListener);
        this.drawVodAd = drawVodAd;
        this.slotIndex = slotIndex;
        this.slotType = slotType;
    }

    @Override
    public void onError(final int code, final String message) {
        if(handler != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    onAdFailed(code, message);
                }
            });
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Only a null or empty list fails with -20110; null entries are skipped below, so a list
        // holding only nulls is delivered as an empty list.
        if(ads == null || ads.isEmpty()) {
            if(handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAdFailed(-20110, "\u8fd4\u56de\u7684\u5e7f\u544a\u6570\u636e\u4e3a\u7a7a");
                    }
                });
            }
            return;
        }
        // Nothing is delivered or reported when there is no listener or the draw ad is already
        // released.
        if(getAdListener() != null && !ADSuyiAdUtil.isReleased(drawVodAd)) {
            // Each load replaces the previous list with a new one.
            adInfos = new ArrayList<>();
            for(int i = 0; i < ads.size(); i++){
                TTNativeExpressAd ttNativeExpressAd = ads.get(i);
                if(adInfos != null && ttNativeExpressAd != null) {
                    DrawVodAdInfo adInfo = new DrawVodAdInfo(slotIndex, slotType, drawVodAd.getActivity(), getPlatformPosId());
                    adInfo.bindAd(ttNativeExpressAd);
                    adInfo.setAdListener(getAdListener());
                    adInfos.add(adInfo);
                }
            }
            if(handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the field when it runs, so a release() between posting and running
                        // leaves adInfos null and skips delivery.
                        if(getAdListener() != null && adInfos != null) {
                            getAdListener().onAdReceive(adInfos);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void release() {
        super.release();
        drawVodAd = null;
        // Releases every DrawVodAdInfo in the list before dropping it, then clears queued posts
        // and nulls the handler.
        ADSuyiAdUtil.releaseList(adInfos);
        adInfos = null;
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
