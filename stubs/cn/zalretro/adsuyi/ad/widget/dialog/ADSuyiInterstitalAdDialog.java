// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import cn.zalretro.adsuyi.ad.data.ADSuyiInterstitialAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiInterstitialAdListener;
import cn.zalretro.adsuyi.util.ADSuyiViewUtil;

/** Shows an interstitial ad's view; closing it tells the app's listener. */
public class ADSuyiInterstitalAdDialog extends Dialog {
    private ADSuyiInterstitialAdInfo adInfo;
    private ADSuyiInterstitialAdListener listener;

    public ADSuyiInterstitalAdDialog(Activity activity) {
        super(activity);
        setOnDismissListener(d -> {
            if (listener != null && adInfo != null) listener.onAdClose(adInfo);
        });
    }

    public void renderInterstitalAd(View adView, ADSuyiInterstitialAdInfo adInfo, ADSuyiInterstitialAdListener listener) {
        this.adInfo = adInfo;
        this.listener = listener;
        ADSuyiViewUtil.removeSelfFromParent(adView);
        setContentView(adView);
    }

    public void release() {
        listener = null;
        adInfo = null;
        dismiss();
    }
}
