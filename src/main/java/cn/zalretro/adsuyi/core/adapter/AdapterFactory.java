/*
 * Maps an ad object to the adapter that drives it. create tests the ad against nine ad types in
 * turn and wraps it in the matching adapter, whose createPresenter then builds the presenter for
 * that ad type.
 */
package cn.zalretro.adsuyi.core.adapter;

import cn.zalretro.adsuyi.base.AdAdapter;
import cn.zalretro.adsuyi.ad.ADSuyiAd;
import cn.zalretro.adsuyi.ad.ADSuyiBannerAd;
import cn.zalretro.adsuyi.ad.ADSuyiContentAllianceAd;
import cn.zalretro.adsuyi.ad.ADSuyiDrawVodAd;
import cn.zalretro.adsuyi.ad.ADSuyiFullScreenVodAd;
import cn.zalretro.adsuyi.ad.ADSuyiInnerNoticeAd;
import cn.zalretro.adsuyi.ad.ADSuyiInterstitialAd;
import cn.zalretro.adsuyi.ad.ADSuyiNativeAd;
import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.ADSuyiSplashAd;

/**
 * 类说明：适配器工厂
 */
public class AdapterFactory {

    /**
     * The checks run top to bottom and the first match wins. If an ad is an instance of more than
     * one listed type, the earlier check decides, so reordering the checks can change which
     * adapter such an ad gets.
     */
    public static <E extends ADSuyiAd> AdAdapter create(E ad) {
        if (ad instanceof ADSuyiSplashAd) {
            return new SplashAdapter((ADSuyiSplashAd) ad);
        }
        if (ad instanceof ADSuyiBannerAd) {
            return new BannerAdapter((ADSuyiBannerAd) ad);
        }
        if (ad instanceof ADSuyiNativeAd) {
            return new NativeAdapter((ADSuyiNativeAd) ad);
        }
        if (ad instanceof ADSuyiRewardVodAd) {
            return new RewardVodAdapter((ADSuyiRewardVodAd) ad);
        }
        if (ad instanceof ADSuyiFullScreenVodAd) {
            return new FullScreenVodAdapter((ADSuyiFullScreenVodAd) ad);
        }
        if (ad instanceof ADSuyiDrawVodAd) {
            return new DrawVodAdapter((ADSuyiDrawVodAd) ad);
        }
        if (ad instanceof ADSuyiInterstitialAd) {
            return new InterstitialAdapter((ADSuyiInterstitialAd) ad);
        }
        if (ad instanceof ADSuyiInnerNoticeAd) {
            return new InnerNoticeAdapter((ADSuyiInnerNoticeAd) ad);
        }
        if (ad instanceof ADSuyiContentAllianceAd) {
            return new ContentAllianceAdapter((ADSuyiContentAllianceAd) ad);
        }
        // Reached for any ad type not listed above, and for a null ad, since instanceof is false
        // for null.
        return null;
    }
}
