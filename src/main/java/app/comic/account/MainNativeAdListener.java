/*
 * Native ad load callback for the main screen. Loaded ads go to NativeAdBinder with the main
 * activity and the shelf interstitial placement key, and errors are dropped after the null check.
 */
package app.comic.account;

import app.ad.NativeAdBinder;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.MainActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MainNativeAdListener implements KsLoadManager.NativeAdListener {
    public final MainActivity activity;

    public MainNativeAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // The list is passed as received, with no null or size check here.
        NativeAdBinder.bindNativeAd(this.activity.getActivity(), list, "shelfInstertitialAd");
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "s");
    }
}
