/*
 * Handles a reward-video ad shown on the comic details screen for one chapter. When the video
 * starts, a long toast shows a decoded string resource. When the ad page closes or the video fails
 * to play, the chapter is opened, so a playback error still lets the user in. Both reward-verify
 * callbacks are empty, so the chapter opens on dismissal whether or not the reward was earned.
 */
package app.comic.account;

import android.app.Activity;
import android.widget.Toast;

import app.ad.StringDecoder;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ComicDetailsRewardListener implements KsRewardVideoAd.RewardAdInteractionListener {
    public final ComicDetailsActivity activity;
    /**
     * Chapter index to open once the ad ends; a negative value means no chapter is opened.
     */
    public final int position;

    public ComicDetailsRewardListener(ComicDetailsActivity comicDetailsActivity, int i) {
        this.activity = comicDetailsActivity;
        this.position = i;
    }

    @Override
    public void onVideoPlayEnd() {
    }

    @Override
    public void onRewardVerify() {
    }

    @Override
    public void onPageDismiss() {
        if (this.position >= 0) {
            this.activity.openChapter(this.position);
        }
    }

    @Override
    public void onVideoPlayStart() {
        Activity mActivity = this.activity.getActivity();
        String string = this.activity.getString(R.string.comic_details_reward_text);
        // A null resource becomes an empty string.
        String message = string != null ? StringDecoder.decodeWithSalt(string, "") : "";
        // No toast is shown when the message is empty.
        if (!Intrinsics.areEqual(message, "")) {
            Toast toast = Toast.makeText(mActivity, message, Toast.LENGTH_LONG);
            Intrinsics.checkNotNullExpressionValue(toast, "toast");
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setText(message);
            toast.show();
        }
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
        // Opens the chapter on a playback error, just as a normal dismissal does.
        if (this.position >= 0) {
            this.activity.openChapter(this.position);
        }
    }
}
