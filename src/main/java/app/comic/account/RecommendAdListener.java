/*
 * Native-ad load listener for the recommendation list screen: every load passes the host activity
 * and the ad list to NativeAdBinder with a null third argument. Errors are ignored and nothing is
 * retried.
 */
package app.comic.account;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.RecommendListActivity;

import app.ad.NativeAdBinder;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RecommendAdListener implements KsLoadManager.NativeAdListener {
    public final RecommendListActivity activity;

    public RecommendAdListener(RecommendListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$NativeAdListener
    public void onError(int code, String s) {
        // Only the message null check runs, and no fallback ad is requested.
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override  // com.kwad.sdk.api.KsLoadManager$NativeAdListener
    public void onNativeAdLoad(List<KsNativeAd> list) {
        NativeAdBinder.bindNativeAd(this.activity.getActivity(), list, null);
    }
}
