// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiFullScreenVodAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showFullScreenVod(Activity activity);
}
