/*
 * Plays a KsAdSDK reward video before a note is submitted on NoteActivity, and submits the note
 * whichever way the ad turns out: on a load error, on an empty result, or once the ad page is
 * dismissed. Only the first loaded ad is shown, with sound on and landscape mode following the
 * activity's requested orientation.
 */
package app.comic.account;

import android.content.pm.ActivityInfo;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.dravevel.comic.mvvm.view.activity.NoteActivity;

import java.util.List;

public final class NoteRewardVideoListener implements KsLoadManager.RewardVideoAdListener {

    public final NoteActivity activity;

    public NoteRewardVideoListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int i, String str) {
        NoteActivity.submitNote(activity);
    }

    /**
     * The request count is ignored; submission waits for the load or error callback.
     */
    @Override
    public void onRequestResult(int i) {

    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // An empty or null result submits the note directly, like the error path.
        boolean it = list == null || list.isEmpty();
        if (!it) {
            KsRewardVideoAd rewardAd = list.get(0);
            // The interaction listener is attached before the ad is shown, and only onPageDismiss
            // acts, so the note is submitted whether or not the reward was verified.
            rewardAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {

                }

                @Override
                public void onPageDismiss() {
                    NoteActivity.submitNote(activity);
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
                public void onVideoSkipToEnd(long duration) {

                }

                @Override
                public void onRewardVerify() {

                }

                @Override
                public void onRewardStepVerify(int type, int ext) {

                }
            });
            // Landscape is used only when the requested orientation equals
            // SCREEN_ORIENTATION_LANDSCAPE exactly; other landscape variants such as sensor
            // landscape fail this check.
            rewardAd.showRewardVideoAd(activity.getActivity(), new KsVideoPlayConfig.Builder().videoSoundEnable(true)
                    .showLandscape(activity.getActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).build());
        } else {
            NoteActivity.submitNote(activity);
        }
    }
}
