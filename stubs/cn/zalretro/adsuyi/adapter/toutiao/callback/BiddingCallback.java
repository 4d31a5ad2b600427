// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.callback;

import com.bytedance.sdk.openadsdk.TTSplashAd;

import cn.zalretro.adsuyi.adapter.toutiao.adapter.SplashAd;

/** Told when a bidding splash ad has loaded, so its bid can enter the auction. */
public interface BiddingCallback {
    void onAdLoaded(TTSplashAd ad, SplashAd splashAd);
}
