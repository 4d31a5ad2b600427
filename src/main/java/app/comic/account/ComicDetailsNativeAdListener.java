/*
 * Native ad load callback for the comic details screen. Loaded ads go to NativeAdBinder with the
 * details activity and the details interstitial placement key, and errors are dropped after the
 * null check.
 */
package app.comic.account;

import app.ad.NativeAdBinder;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ComicDetailsNativeAdListener implements KsLoadManager.NativeAdListener {
    public final ComicDetailsActivity activity;

    public ComicDetailsNativeAdListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // The list is passed as received, with no null or size check here.
        NativeAdBinder.bindNativeAd(this.activity.getActivity(), list, "comicDetialInstertitialAd");
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "s");
    }
}
