/*
 * Reward-video listener for the reading screen that acts only once the reward is verified. At that
 * point it passes the activity and position to ComicReadActivityV2.handleStep. Dismissal, play
 * errors and skips do nothing, so closing the ad early leaves the step unhandled.
 */
package app.comic.account;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicReadActivityV2 activity;
    /**
     * Index passed unchanged to handleStep.
     */
    public final int position;

    public ComicReadRewardListener(ComicReadActivityV2 comicReadActivityV2, int i) {
        this.activity = comicReadActivityV2;
        this.position = i;
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onRewardVerify() {
        ComicReadActivityV2.handleStep(this.activity, this.position);
    }

    @Override
    public void onPageDismiss() {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoSkipToEnd(long skipToTime) {
    }

    @Override
    public void onRewardStepVerify(int i, int i2) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
    }
}
