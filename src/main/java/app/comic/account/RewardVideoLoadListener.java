/*
 * Shows a KsAdSDK reward video on the reading screen and hands control back to the reading flow
 * once the reward is verified. The first ad in a non-empty list gets an interaction listener whose
 * onRewardVerify passes the stored ad type to ComicReadActivityV2.handleStep. The ad is then shown
 * with a null play config, and a show event is reported for ad types 1 and 3. Load errors and
 * empty lists stop here without calling handleStep.
 */
package app.comic.account;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

import app.ad.StatsReporter;
import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {

    public final ComicReadActivityV2 activity;

    public final int adType;

    public RewardVideoLoadListener(ComicReadActivityV2 activity, int adType) {
        this.activity = activity;
        this.adType = adType;
    }

    @Override
    public void onError(int code, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void onRequestResult(int count) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        boolean it = list == null || list.isEmpty();
        if (!it) {
            KsRewardVideoAd rewardAd = list.get(0);
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onPageDismiss() {

                }

                @Override
                public void onVideoPlayError(int code, int ext) {

                }

                @Override
                public void onVideoPlayEnd() {

                }

                @Override
                public void onVideoPlayStart() {

                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {

                }

                // Closing or skipping the video without reward verification never reaches
                // handleStep, so the step is not handled in that case.
                @Override
                public void onRewardVerify() {
                    int i = adType;
                    ComicReadActivityV2.handleStep(activity, i);
                }

                @Override
                public void onRewardStepVerify(int taskType, int rewardStepVerifyCount) {

                }
            });
            rewardAd.showRewardVideoAd(activity.getActivity(), null);
            int i = adType;
            // Ad type 1 reports readVideoAdByUnlock and type 3 reports freeVideoAd; type 2 and any
            // other value report nothing, because case 2 falls through to default.
            switch (i) {
                case 1:
                    StatsReporter.reportAdShow("readVideoAdByUnlock");
                    break;
                case 2:
                default:
                    break;
                case 3:
                    StatsReporter.reportAdShow("freeVideoAd");
                    break;
            }
        }
    }
}
