/*
 * Implements the ad SDK's app-download listener with empty handlers, so download start, progress,
 * failure, finish, idle and install events are all ignored.
 */
package app.ad;

import com.kwad.sdk.api.KsAppDownloadListener;

public final class AppDownloadListener implements KsAppDownloadListener {
    @Override
    public void onDownloadFailed() {
    }

    @Override
    public void onDownloadFinished() {
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onInstalled() {
    }

    @Override
    public void onProgressUpdate(int progress) {
    }

    @Override
    public void onDownloadStarted() {

    }
}
