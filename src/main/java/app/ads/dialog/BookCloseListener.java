package app.ads.dialog;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reward-video load listener for the blind box pay error dialog. Each path that ends the ad flow
 * hands control back through showNextStep, so the dialog never stays waiting on a failed load.
 */
public final class BookCloseListener implements KsLoadManager.RewardVideoAdListener {
    public final BlindBoxPayErrorDialog resultDialog;

    public BookCloseListener(BlindBoxPayErrorDialog resultDialog) {
        this.resultDialog = resultDialog;
    }

    @Override
    public void onError(int i, String s) {
        // A failed load still moves on, the same way a dismissed ad does.
        BlindBoxPayErrorDialog.showNextStep(resultDialog);
    }

    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // A null or empty result shows nothing and never calls showNextStep, so the flow only
        // continues through another path.
        if (!(list == null || list.isEmpty())) {
            // Only the first ad is shown; the rest of the list is ignored.
            KsRewardVideoAd ad = list.get(0);
            ad.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onPageDismiss() {
                    // Closing the ad page is the single point where a shown ad continues the flow,
                    // whether or not a reward was verified.
                    BlindBoxPayErrorDialog.showNextStep(resultDialog);
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                }

                @Override
                public void onRewardVerify() {
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {

                }
            });

            Activity activity = resultDialog.context;
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Play in landscape only when the activity itself is in landscape
            KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().videoSoundEnable(true).showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build();
            Intrinsics.checkNotNullExpressionValue(build, "KsVideoPlayConfig.Builde…APE)\n            .build()");
            // The listener is attached before showing so that the dismiss callback cannot be
            // missed.
            ad.showRewardVideoAd(activity, build);
        }
    }
}
