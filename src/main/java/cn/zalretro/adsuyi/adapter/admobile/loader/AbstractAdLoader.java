/*
 * Loads ads of one type from the admobile client and reports them to an ADSuyi listener once every
 * request has answered. A subclass supplies its type name, count and hooks, then the caller
 * invokes loadAds, which issues adCount requests with this object as the callback. Each onSuccess
 * or onFailed goes through handleResult, which wraps successes via createAdInfo and counts replies
 * in loadCount. When the count reaches adCount, notifyAdLoaded gets the wrapped ads, or the
 * listener gets error -10002 if none were kept.
 */
package cn.zalretro.adsuyi.adapter.admobile.loader;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;
import admsdk.library.ad.model.IAdmNativeAd;
import admsdk.library.business.AdmobileAdClient;

import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiAdListener;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import java.util.ArrayList;
import java.util.List;

import app.core.util.text.MessageUtils;

/**
 * 各类型广告加载器的基类
 */

public abstract class AbstractAdLoader <T extends ADSuyiAdInfo, R extends ADSuyiAdListener> implements AdLoadListener {

    public final String posId;
    public final int adCount;
    public final boolean isPreload;
    public final String slotId;
    public final boolean isSoundOn;
    public final String adType;

    public int loadCount = 0;

    public IAdmobileAdClient adClient = AdmobileAdClient.getInstance().getAdmobileAdClient();
    public List<T> adInfoList = new ArrayList<>();
    public R adListener;

    /**
     * Maps the caller's type name to the client's request type: for example, "flow" becomes
     * INFORMATION and "interstitial" is sent as STARTUP, like "splashad". Any other name leaves
     * adType null.
     */
    public AbstractAdLoader(String posId, int adCount, boolean isPreload, boolean isSoundOn, String slotId, String adType, R adListener) {
        this.posId = posId;
        this.adCount = adCount;
        this.isPreload = isPreload;
        this.isSoundOn = isSoundOn;
        this.slotId = slotId;
        // 插屏广告按开屏类型请求
        this.adType = "splashad".equals(adType) ? "STARTUP" :
                "banner".equals(adType) ? "BANNER" :
                        "flow".equals(adType) ? "INFORMATION" :
                                "rewardvod".equals(adType) ? "REWARD_VIDEO" :
                                        "fullscreenvod".equals(adType) ? "FULL_SCREEN_VIDEO" :
                                                "interstitial".equals(adType) ? "STARTUP" :
                                                        "innernoticead".equals(adType) ? "INNER_NOTICE" : null;
        this.adListener = adListener;
    }

    public void loadAds() {
        // A count of zero or less, or a missing client, fails at once with -10001 and sends no
        // request.
        if (adCount <= 0 || adClient == null) {
            if (adListener != null) {
                adListener.onAdFailed(ADSuyiError.createErrorDesc("admobile", posId, -10001, "艾狄墨搏广告加载器为空"));
            }
            return;
        }
        // Video types push skip time, orientation and mute onto the shared client before
        // requesting, using hooks that default to 0, false and false.
        if("REWARD_VIDEO".equals(adType)){
            adClient.setRewardVodSkipTime(getRewardSkipTime());
            adClient.setRewardVodDirection(isVerticalVideo());
            adClient.setMute(isMuted());
        }else if ("FULL_SCREEN_VIDEO".equals(adType)) {
            adClient.setRewardVodSkipTime(getRewardSkipTime());
            adClient.setRewardVodDirection(isVerticalVideo());
            adClient.setMute(isMuted());
        }
        adClient.setAdSize(0, 0);
        // One request per wanted ad, all sharing this callback, so adCount 3 means three replies
        // before handleResult reports.
        for (int i = 0; i < adCount; i++) {
            adClient.loadAd(isPreload, isSoundOn, adType, posId, slotId, this);
        }
    }

    public void release() {
        adListener = null;
        if (adClient != null) {
            adClient.release();
            adClient = null;
        }
        ADSuyiAdUtil.releaseList(adInfoList);
        adInfoList = null;
    }

    @Override
    public void onFailed(String s) {
        handleResult(null, s);
    }

    @Override
    public void onSuccess(IAdmNativeAd iAdmNativeAd) {
        handleResult(iAdmNativeAd, null);
    }

    public final void handleResult(IAdmNativeAd iAdmNativeAd, String errorDesc) {
        // Once release has nulled the list, late replies add nothing. A null from createAdInfo
        // drops the ad but still counts as a reply.
        if(iAdmNativeAd != null && adInfoList != null) {
            T t = createAdInfo(iAdmNativeAd, posId);
            if (t != null) {
                adInfoList.add(t);
            }
        }
        // Example: with adCount 2, one success and one failure leave loadCount at 2 and one ad, so
        // notifyAdLoaded gets a list of one.
        ++loadCount;
        if (loadCount >= adCount) {
            if(adInfoList != null && adInfoList.size() > 0) {
                notifyAdLoaded(adInfoList);
            } else {
                // Only the description from the last reply is passed on; after a success whose
                // wrapper was null it is null.
                String errorDescDetail = MessageUtils.concatPair("广告获取失败, 数据为空, ", errorDesc);
                if(adListener != null) {
                    adListener.onAdFailed(ADSuyiError.createErrorDesc("admobile", posId, -10002, errorDescDetail));
                }
            }
        }
    }

    public boolean isVerticalVideo() {
        return false;
    }

    public abstract void notifyAdLoaded(List<T> adInfoList);

    public int getRewardSkipTime() {
        return 0;
    }

    public abstract T createAdInfo(IAdmNativeAd iAdmNativeAd, String posId);

    public boolean isMuted() {
        return false;
    }

}
