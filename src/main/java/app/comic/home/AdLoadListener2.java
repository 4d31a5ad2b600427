/*
 * Receives native ads loaded for one home tab and binds them through NativeAdBinder under that
 * tab's interstitial slot key, which is chosen from adType; load errors are ignored.
 */
package app.comic.home;

import androidx.fragment.app.FragmentActivity;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;

import java.util.List;

import app.ad.NativeAdBinder;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoadListener2 implements KsLoadManager.NativeAdListener {
    public final HomeFragment owner;
    public final int adType;

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onNativeAdLoad(List<KsNativeAd> nads) {
        // Map the requesting tab to its interstitial ad slot key
        String slotKey = "";
        // adType values other than 0, 1, 4 and 5 keep the initial empty key, but their ads are
        // still passed to the binder.
        switch (this.adType) {
            case 0:
                slotKey = "hotInstertitialAd";
                break;
            case 1:
                slotKey = "recommendInstertitialAd";
                break;
            case 4:
                slotKey = "VipInstertitialAd";
                break;
            case 5:
                slotKey = "bookStoreInstertitialAd";
        }

        // A null activity means the owning fragment is not attached, so the loaded ads are
        // dropped.
        FragmentActivity activity = this.owner.getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            NativeAdBinder.bindNativeAd(activity, nads, slotKey);
        }

    }

    public AdLoadListener2(HomeFragment owner, int adType) {
        this.owner = owner;
        this.adType = adType;
    }
}
