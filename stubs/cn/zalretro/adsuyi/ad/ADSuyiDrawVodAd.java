// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.listener.ADSuyiDrawVodAdListener;

public class ADSuyiDrawVodAd extends ADSuyiAd<ADSuyiDrawVodAdListener> {
    public ADSuyiDrawVodAd(Activity activity) {
        super(activity);
    }
}
