/*
 * Listens to a native ad on the splash screen. A click sets the activity's hasAd flag and cancels
 * its countdown. Unlike AppDownloadListener it never calls goNext, so the screen stays until
 * something else moves it on. The other callbacks are empty.
 */
package app.comic.account;

import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;
import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

public final class SplashAdInteractionListener implements KsNativeAd.AdInteractionListener {
    public final SplashRotationActivity activity;

    public SplashAdInteractionListener(SplashRotationActivity splashRotationActivity) {
        this.activity = splashRotationActivity;
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public void onAdClicked(View view, KsNativeAd ad) {
        this.activity.hasAd = true;
        // The timer is read into a local and null-checked, because no countdown may be running.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public void onAdShow(KsNativeAd ad) {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public void onDownloadTipsDialogDismiss() {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public void onDownloadTipsDialogShow() {
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public boolean handleDownloadDialog(DialogInterface.OnClickListener clickListener) {
        // Returns false, so this listener does not take over the download dialog.
        return false;
    }
}
