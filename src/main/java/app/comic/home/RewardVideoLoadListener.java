/*
 * Handles the result of a reward video ad request by showing the first loaded ad in the owner
 * fragment's activity. Load errors, playback errors and reward verification are all reported
 * through WelfareFragment's static callback with the stored position and tag.
 */
package app.comic.home;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public final class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
    public final WelfareFragment owner;
    public final int position;
    public final String tag;

    public RewardVideoLoadListener(WelfareFragment owner, int position, String tag) {
        this.owner = owner;
        this.position = position;
        this.tag = tag;
    }

    @Override public void onRequestResult(int i) {

    }

    @Override public void onError(int i, String s) {
        WelfareFragment.handleAdCallback(owner, position, tag);
    }

    @Override public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // A null or empty result ends here without reporting anything back to the fragment.
        if (list == null || list.isEmpty()) return;
        KsRewardVideoAd kwAd = list.get(0);
        kwAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override public void onAdClicked() {

            }

            @Override public void onPageDismiss() {

            }

            @Override public void onVideoPlayError(int i, int i1) {
                WelfareFragment.handleAdCallback(owner, position, tag);
            }

            @Override public void onVideoPlayEnd() {

            }

            @Override public void onVideoPlayStart() {

            }

            @Override public void onVideoSkipToEnd(long l) {

            }

            @Override public void onRewardVerify() {
                // Only this path sets the pending-reward flag, and it sets it before the shared
                // callback, which the error paths also call without touching the flag.
                owner.pendingReward = true;
                WelfareFragment.handleAdCallback(owner, position, tag);
            }

            @Override public void onRewardStepVerify(int i, int i1) {

            }
        });
        // The listener is set before the ad is shown, so it is in place for every callback of this
        // showing.
        kwAd.showRewardVideoAd(owner.getActivity(), null);
    }
}
