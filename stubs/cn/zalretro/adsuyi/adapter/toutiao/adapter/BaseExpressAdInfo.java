// Plain stand-in of the outside ad SDK (ADSuyi aggregator, its Pangle adapter module; not on any registry): a part the module's files name but that did not come with them.
package cn.zalretro.adsuyi.adapter.toutiao.adapter;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import cn.zalretro.adsuyi.ad.data.ADSuyiBaseAdInfo;

/** A loaded Pangle express ad (the network renders its view) as the aggregator hands it to the app. */
public class BaseExpressAdInfo<L> extends ADSuyiBaseAdInfo<L, TTNativeExpressAd> {
    public BaseExpressAdInfo(Activity activity, String slotId) {
        super("toutiao", slotId, 0);
    }

    public void bindAd(TTNativeExpressAd ad) {
        setAdapterAdInfo(ad);
    }

    @Override
    public void releaseAdapter() {
        setAdapterAdInfo(null);
    }
}
