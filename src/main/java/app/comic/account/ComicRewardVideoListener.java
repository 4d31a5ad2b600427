/*
 * Reward video callback for the reader that acts only when the ad SDK confirms the reward. It then
 * calls the reader's handleStep with the position stored at construction, and every other playback
 * event is ignored.
 */
package app.comic.account;

import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicRewardVideoListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicReadActivityV2 activity;
    /**
     * Passed back unchanged to handleStep, so each listener instance is tied to one position.
     */
    public final int position;

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onPageDismiss() {
    }

    @Override
    public void onRewardStepVerify(int i, int i2) {
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onVideoPlayError(int i, int i2) {
    }

    @Override
    public void onVideoPlayStart() {
    }

    @Override
    public void onVideoSkipToEnd(long j) {
    }

    public ComicRewardVideoListener(ComicReadActivityV2 activity, int i) {
        this.activity = activity;
        this.position = i;
    }

    @Override
    public void onRewardVerify() {
        ComicReadActivityV2.handleStep(this.activity, this.position);
    }
}
