/*
 * Receives feed ad load results for ExitAdDialog and puts the first returned ad's view into the
 * dialog's container.
 */
package app.ads.dialog;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

public final class FeedAdListener implements KsLoadManager.FeedAdListener {
        public final ExitAdDialog host;
    public FeedAdListener(ExitAdDialog host) {
        this.host = host;
    }
        /**
         * Load errors are ignored, and the container stays as it was.
         */
        @Override
        public void onError(int code, String message) {
        }
        @Override
        public void onFeedAdLoad(List<KsFeedAd> adList) {
            boolean isEmpty = (adList == null || adList.isEmpty());

                if (!isEmpty) {
                    KsFeedAd ksFeedAd = adList.get(0);
                    View adView = ksFeedAd.getFeedView(host.activity);
                    // The container is cleared even when the ad gives no view; a returned view is
                    // added, and a MeasureRunnable is posted to it.
                    host.binding.container.removeAllViews();
                    if (adView != null) {
                        host.binding.container.addView(adView);
                        adView.post(new MeasureRunnable(adView));
                    }
                }
            }
}
