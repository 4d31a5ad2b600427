// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): ad helpers.
package cn.zalretro.adsuyi.util;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;

public final class ADSuyiAdUtil {
    private ADSuyiAdUtil() {
    }

    /** True for null, a released ad info and a released ad request. */
    public static boolean isReleased(Object object) {
        if (object instanceof ADSuyiAdInfo) return ((ADSuyiAdInfo) object).isReleased();
        if (object instanceof cn.zalretro.adsuyi.ad.ADSuyiAd) return ((cn.zalretro.adsuyi.ad.ADSuyiAd<?>) object).isReleased();
        return object == null;
    }

    public static void releaseList(java.util.List<? extends ADSuyiAdInfo> infos) {
        if (infos == null) return;
        for (ADSuyiAdInfo info : infos) if (info != null) info.release();
    }

    /** A callback may be made while its listener is still there. */
    public static boolean canCallBack(Object listener) {
        return listener != null;
    }

    public static boolean adInfoIsRelease(ADSuyiAdInfo info) {
        return info == null || info.isReleased();
    }

    public static void showRewardVodAdConvenient(Activity activity, ADSuyiRewardVodAdInfo info) {
        if (activity != null && !activity.isFinishing() && !adInfoIsRelease(info)) info.showRewardVod(activity);
    }
}
