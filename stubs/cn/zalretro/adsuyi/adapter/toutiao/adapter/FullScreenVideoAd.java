// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;

/** A Pangle full-screen video served as an interstitial; it shows once. */
public class FullScreenVideoAd extends ADSuyiBaseAdInfo<ADSuyiInterstitialAdListener, TTFullScreenVideoAd>
        implements ADSuyiInterstitialAdInfo {
    private boolean shown;

    public FullScreenVideoAd(String slotId) {
        super("toutiao", slotId, 0);
    }

    public void bindAd(TTFullScreenVideoAd ad) {
        setAdapterAdInfo(ad);
    }

    @Override
    public boolean isReady() {
        return getAdapterAdInfo() != null;
    }

    @Override
    public boolean hasShown() {
        return shown;
    }

    @Override
    public boolean hasExpired() {
        return false;
    }

    @Override
    public void showInterstitial(Activity activity) {
        if (activity != null && !isReleased() && isReady() && !shown) {
            shown = true;
            getAdapterAdInfo().showFullScreenVideoAd(activity);
        }
    }

    @Override
    public void releaseAdapter() {
        setAdapterAdInfo(null);
    }
}
