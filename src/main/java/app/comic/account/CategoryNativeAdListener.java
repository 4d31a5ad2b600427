/*
 * Receives the result of a native ad request for the category screen. Loaded ads go to
 * NativeAdBinder with the category activity and no placement key, and load errors are dropped
 * after the null check.
 */
package app.comic.account;

import app.ad.NativeAdBinder;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.CategoryActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryNativeAdListener implements KsLoadManager.NativeAdListener {
    public final CategoryActivity activity;

    public CategoryNativeAdListener(CategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        // The null third argument means no placement key is passed, unlike the main and details
        // listeners.
        NativeAdBinder.bindNativeAd(this.activity.getActivity(), list, null);
    }

    @Override
    public void onError(int i, String str) {
        Intrinsics.checkNotNullParameter(str, "s");
    }
}
