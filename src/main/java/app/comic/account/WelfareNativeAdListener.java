/*
 * Binds native ads loaded by the KsAdSDK load manager into the welfare screen. A successful load
 * hands the whole list to NativeAdBinder with the activity and a null third argument, while load
 * errors are dropped after the null check on the message.
 */
package app.comic.account;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.WelfareActivity;

import java.util.List;

import app.ad.NativeAdBinder;
import kotlin.jvm.internal.Intrinsics;

public final class WelfareNativeAdListener implements KsLoadManager.NativeAdListener {

    public final WelfareActivity activity;

    public WelfareNativeAdListener(WelfareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> list) {
        NativeAdBinder.bindNativeAd(activity.getActivity(), list, null);
    }
}
