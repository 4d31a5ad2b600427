// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiSplashAdListener;

/** A loaded Pangle splash ad; a bidding one waits for the auction before it is shown. */
public class SplashAd extends ADSuyiBaseAdInfo<ADSuyiSplashAdListener, TTSplashAd> {
    public SplashAd(String slotId, boolean bidding) {
        super("toutiao", slotId, 0);
    }

    public void bindAd(TTSplashAd ad) {
        setAdapterAdInfo(ad);
    }

    @Override
    public void releaseAdapter() {
        setAdapterAdInfo(null);
    }
}
