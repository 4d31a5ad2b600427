/*
 * Implements the native ad interaction listener so that every callback does nothing;
 * handleDownloadDialog ignores the click listener it receives and always returns false.
 */
package app.ad;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public final class KsNativeAdListener implements KsNativeAd.AdInteractionListener {
    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd ksNativeAd) {
    }

    @Override
    public void onAdShow(KsNativeAd ksNativeAd) {
    }

    @Override
    public void onDownloadTipsDialogDismiss() {
    }

    @Override
    public void onDownloadTipsDialogShow() {
    }
}
