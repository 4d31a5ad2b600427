// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): a native load reports no fill, so the app's own
// fallback runs.
package cn.zalretro.adsuyi.ad;

import android.content.Context;

import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiNativeAdListener;
import cn.zalretro.adsuyi.base.i;

public class ADSuyiNativeAd extends ADSuyiAd<ADSuyiNativeAdListener> {
    public ADSuyiNativeAd(Context context) {
        super(context);
    }

    @Override
    public void loadAd(String posId) {
        post(() -> {
            if (listener != null) listener.onAdFailed(new ADSuyiError(ADSuyiError.NO_FILL, "no ad for " + posId));
        });
    }
}
