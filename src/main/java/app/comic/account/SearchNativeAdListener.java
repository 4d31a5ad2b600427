/*
 * Passes the native ads loaded for the search screen, with the activity as context, straight to
 * NativeAdBinder.bindNativeAd with a null third argument. Any handling of an empty list happens
 * there. Load errors are only null-checked and otherwise dropped.
 */
package app.comic.account;

import app.ad.NativeAdBinder;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.SearchActivity;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchNativeAdListener implements KsLoadManager.NativeAdListener {
    public final SearchActivity activity;

    public SearchNativeAdListener(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
    public void onNativeAdLoad(List<KsNativeAd> list) {
        NativeAdBinder.bindNativeAd(this.activity.getActivity(), list, null);
    }

    @Override // com.kwad.sdk.api.KsLoadManager.NativeAdListener
    public void onError(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }
}
