/*
 * Wraps a KsFullScreenVideoAd as an ADSuyi full-screen video ad. bindAd stores it and registers
 * this class as the SDK's full-screen interaction listener. showFullScreenVod plays the ad at most
 * once, in landscape or portrait as chosen at construction. The SDK callbacks map to the ad
 * listener: click to onAdClick, page dismiss to onAdClose, play start to onAdExpose, play end to
 * onVideoComplete and play error to onVideoError.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiFullScreenVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiFullScreenVodAdListener;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import app.core.util.text.MessageUtils;

/**
 * FileName: KsFullScreenVodAd
 * Description: 快手平台的全屏视频广告对象，广告数据的实体类及基础事件回调
 */
public class KsFullScreenVodAd extends BaseAdapter implements ADSuyiFullScreenVodAdInfo, KsFullScreenVideoAd.FullScreenVideoAdInteractionListener{

    //是否横屏
    public boolean landscape = false;
    //是否已展示
    public boolean shown = false;

    public KsFullScreenVodAd(String adapterPlatformId, boolean landscape) {
        super(adapterPlatformId);
        this.landscape = landscape;
    }

    public void bindAd(KsFullScreenVideoAd adInfo){
        super.setAdapterAdInfo(adInfo);
        if (getAdapterAdInfo() != null){
            ((KsFullScreenVideoAd) getAdapterAdInfo()).setFullScreenVideoAdInteractionListener(this);
        }
    }

    @Override
    public boolean isReady() {
        // Ready requires both a bound ad and the SDK reporting it enabled.
        return getAdapterAdInfo() != null && ((KsFullScreenVideoAd) getAdapterAdInfo()).isAdEnable();
    }

    @Override
    public boolean hasExpired() {
        // This adapter never treats the ad as expired, so only isReady and hasShown gate showing.
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void onAdClicked() {
        if (getAdListener() != null){
            ((ADSuyiFullScreenVodAdListener) getAdListener()).onAdClick(this);
        }
    }

    @Override
    public void onPageDismiss() {
        if (getAdListener() != null){
            ((ADSuyiFullScreenVodAdListener) getAdListener()).onAdClose(this);
        }
    }

    @Override
    public void onVideoPlayError(int i, int i1) {
        if (getAdListener() != null){
            ((ADSuyiFullScreenVodAdListener) getAdListener()).onVideoError(this, new ADSuyiError(i, MessageUtils.joinInt("extraCode : ", i1 )));
        }
    }

    @Override
    public void onVideoPlayStart() {
        // Exposure is reported when playback starts, not from a separate show callback.
        if (getAdListener() != null){
            ((ADSuyiFullScreenVodAdListener) getAdListener()).onAdExpose(this);
        }
    }

    @Override
    public void onVideoPlayEnd() {
        if (getAdListener() != null){
            ((ADSuyiFullScreenVodAdListener) getAdListener()).onVideoComplete(this);
        }
    }

    @Override
    public void onSkippedVideo() {

    }

    @Override
    public void showFullScreenVod(Activity activity) {
        // Every condition must pass. Once shown is set, later calls do nothing, even with a fresh
        // activity.
        if (activity != null && !isReleased() && isReady() && getAdapterAdInfo() != null && !hasShown() && !hasExpired()){
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(landscape)
                    .build();
            ((KsFullScreenVideoAd) getAdapterAdInfo()).showFullScreenVideoAd(activity, videoPlayConfig);
            // Set only after the show call returns, so a call that throws leaves the ad showable.
            shown = true;
        }
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Only the bound ad is cleared; the shown and landscape flags keep their values.
        bindAd(null);
    }

    @Override
    public void setAdapterAdInfo(Object object) {
        bindAd((KsFullScreenVideoAd)object);
    }
}
