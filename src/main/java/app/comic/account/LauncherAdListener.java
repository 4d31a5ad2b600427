/*
 * Native-ad load listener for the launch screen. Both callbacks write the result to the shared
 * AdStore.nativeAd slot, mark the splash step finished and then call navigateToSplashIfReady.
 * Startup therefore moves on whether or not an ad loads.
 */
package app.comic.account;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.LauncherActivity;

import app.ad.store.AdStore;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LauncherAdListener implements KsLoadManager.NativeAdListener {
    public final LauncherActivity activity;

    public LauncherAdListener(LauncherActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$NativeAdListener
    public void onError(int code, String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Clearing the shared slot on error means later readers of AdStore.nativeAd find no ad,
        // even one stored on an earlier load.
        AdStore.nativeAd = null;
        this.activity.getActivity();
        HashMap hashMap = new HashMap();
        hashMap.put("errorMsg", msg);
        hashMap.put("errorCode", code);
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(s, "formatter.format(curDate)");
        hashMap.put("time", s);
        // The flag is set before the call so that it is already true when navigateToSplashIfReady
        // checks it.
        this.activity.splashFinished = true;
        this.activity.navigateToSplashIfReady();
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$NativeAdListener
    public void onNativeAdLoad(List<KsNativeAd> list) {
        this.activity.getActivity();
        HashMap hashMap = new HashMap();
        String s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(s, "formatter.format(curDate)");
        hashMap.put("time", s);
        // Only the first ad is kept; a null or empty list keeps none.
        AdStore.nativeAd = (list == null || list.isEmpty() ? null : list.get(0));
        this.activity.splashFinished = true;
        // As on error, the flag is set first and then navigation is attempted, so a successful
        // load and a failed load lead to the same next step.
        this.activity.navigateToSplashIfReady();
    }
}
