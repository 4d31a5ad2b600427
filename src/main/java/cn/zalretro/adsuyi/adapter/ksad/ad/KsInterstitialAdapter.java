/*
 * Wraps a KsInterstitialAd as an ADSuyi interstitial ad. showInterstitial plays it in the given
 * activity at most once, with sound on unless muted was requested at construction. releaseAdapter
 * drops the bound ad.
 */
package cn.zalretro.adsuyi.adapter.ksad.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * FileName: KsInterstitialAdapter
 * Description: 快手平台的插屏图片广告对象，广告数据的实体类及基础事件回调
 */
public class KsInterstitialAdapter extends BaseAdapter<ADSuyiInterstitialAdListener, KsInterstitialAd> implements ADSuyiInterstitialAdInfo{

    //是否静音
    public boolean muted = false;
    //是否已经展示
    public boolean shown = false;

    public KsInterstitialAdapter(String adapterPlatformId, boolean muted) {
        super(adapterPlatformId);
        this.muted = muted;
    }

    @Override
    public boolean isReady() {
        // 固定返回true
        return true;
    }

    @Override
    public boolean hasExpired() {
        // 固定返回false
        return false;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public void showInterstitial(Activity activity) {
        if (activity == null || isReleased() || !isReady() || getAdapterAdInfo() == null || hasShown() || hasExpired()){
            return;
        }
        // Set before the SDK call, so later calls return early even if showing fails.
        shown = true;
        // Sound is the inverse of muted: muted true turns video sound off.
        KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                .videoSoundEnable(!muted)
                .build();

        getAdapterAdInfo().showInterstitialAd(activity,videoPlayConfig);
    }

    @Override
    public void releaseAdapter() {
        super.releaseAdapter();
        // Only the bound ad is cleared; the shown flag keeps its value.
        setAdapterAdInfo(null);
    }
}
