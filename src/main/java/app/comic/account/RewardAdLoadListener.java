/*
 * Loads a reward-video ad for the shortcut uninstall screen and shows it. Each of the three load
 * outcomes (error, request result, loaded list) sets the activity's readyToExit flag. When at
 * least one ad arrives, the first is shown at once and any others are ignored. Its listener's only
 * active callback is page dismissal, which starts LucencyActivity and finishes this activity. If
 * loading fails or the list is empty, nothing is shown and the activity stays open.
 */
package app.comic.account;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.LucencyActivity;
import com.dravevel.comic.mvvm.view.activity.ShortcutUninstallActivity;

import app.util.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class RewardAdLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final ShortcutUninstallActivity activity;

    public RewardAdLoadListener(ShortcutUninstallActivity shortcutUninstallActivity) {
        this.activity = shortcutUninstallActivity;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
    public void onError(int code, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The flag is set on error as well, so every outcome leaves readyToExit true.
        this.activity.readyToExit = true;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
    public void onRequestResult(int adNumber) {
        // Setting the flag a second time does no harm, because all three paths only ever set it to
        // true.
        this.activity.readyToExit = true;
    }

    @Override // com.kwad.sdk.api.KsLoadManager.RewardVideoAdListener
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        this.activity.readyToExit = true;
        // A null or empty list leaves the flag set but shows no ad.
        if (!(list == null || list.isEmpty())) {
            KsRewardVideoAd mRewardVideoAd = list.get(0);
            // The listener is attached before showRewardVideoAd, so dismissal of this ad is always
            // caught.
            mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onAdClicked() {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onPageDismiss() {
                    // LucencyActivity is requested before finish(), so the next screen is started
                    // while the current one still exists.
                    ActivityStack.startActivity(LucencyActivity.class);
                    RewardAdLoadListener.this.activity.finish();
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayEnd() {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayError(int arg0, int arg1) {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoPlayStart() {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onVideoSkipToEnd(long time) {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onRewardVerify() {
                }

                @Override // com.kwad.sdk.api.KsRewardVideoAd.RewardAdInteractionListener
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                }
            });
            // Passes null for the play configuration.
            mRewardVideoAd.showRewardVideoAd(this.activity.getActivity(), null);
        }
    }
}
