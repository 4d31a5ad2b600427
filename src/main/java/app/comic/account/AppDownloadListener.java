/*
 * Ends the splash screen as soon as an ad SDK reports that an app download has started. It sets
 * the activity's hasAd flag, stops its countdown and calls goNext. Every other download callback
 * is empty.
 */
package app.comic.account;

import android.os.CountDownTimer;

import com.kwad.sdk.api.KsAppDownloadListener;
import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

public final class AppDownloadListener implements KsAppDownloadListener {
    public final SplashRotationActivity activity;

    public AppDownloadListener(SplashRotationActivity splashRotationActivity) {
        this.activity = splashRotationActivity;
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onIdle() {
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onDownloadStarted() {
        this.activity.hasAd = true;
        // The countdown field is read once into a local and null-checked, because the activity may
        // not have started a timer.
        CountDownTimer countDownTimer = this.activity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // goNext runs only after the flag is set and the timer is cancelled, so the activity
        // already holds both changes when it moves on.
        this.activity.goNext();
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onDownloadFinished() {
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onProgressUpdate(int value) {
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onDownloadFailed() {
    }

    @Override // com.kwad.sdk.api.KsAppDownloadListener
    public void onInstalled() {
    }
}
