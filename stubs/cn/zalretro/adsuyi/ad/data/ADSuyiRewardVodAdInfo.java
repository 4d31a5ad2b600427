// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): a loaded reward video.
package cn.zalretro.adsuyi.ad.data;

import android.app.Activity;

public interface ADSuyiRewardVodAdInfo extends ADSuyiAdInfo {
    boolean isReady();

    boolean hasShown();

    boolean hasExpired();

    void showRewardVod(Activity activity);
}
