/*
 * Handles loading of a reward video ad for the comic details screen and shows the first ad
 * returned. index is a chapter position: when it is 0 or more, that chapter opens after a load
 * failure, after the ad page closes or after a play error. rewardType picks the toast shown when
 * play starts. Only type 0 also gets a toast when the reward is verified. Type 0 and type 1 toasts
 * and the verify toast share ToastHolder.toast, while type 2 builds a new toast each time.
 */
package app.comic.account;

import android.app.Activity;
import android.widget.Toast;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.util.ToastHolder;
import app.ad.StringDecoder;
import com.dravevel.comic.R;

public final class RewardVideoLoader implements KsLoadManager.RewardVideoAdListener {
    public final ComicDetailsActivity activity;
    /**
     * Chapter position to open afterwards; a negative value means no chapter is opened by this
     * loader.
     */
    public final int index;
    /**
     * 0, 1 or 2 selects the play-start message; other values show none.
     */
    public final int rewardType;

    public RewardVideoLoader(ComicDetailsActivity comicDetailsActivity, int index, int rewardType) {
        this.activity = comicDetailsActivity;
        this.index = index;
        this.rewardType = rewardType;
    }

    @Override
    public void onError(int code, String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // A failed load still opens the chapter when index is 0 or more.
        if (this.index >= 0) {
            this.activity.openChapter(this.index);
        }
    }

    @Override
    public void onRequestResult(int adNumber) {
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
        // With a null or empty list nothing is shown and no chapter is opened.
        if (!(list == null || list.isEmpty())) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onPageDismiss() {
                    // Closing the ad page opens the chapter whether or not onRewardVerify was
                    // called.
                    if (RewardVideoLoader.this.index >= 0) {
                        RewardVideoLoader.this.activity.openChapter(RewardVideoLoader.this.index);
                    }
                }

                @Override
                public void onRewardStepVerify(int i, int i2) {
                }

                @Override
                public void onRewardVerify() {
                    if (RewardVideoLoader.this.rewardType == 0) {
                        Activity activity = RewardVideoLoader.this.activity.getActivity();
                        String string = RewardVideoLoader.this.activity.getString(R.string.reward_video_text_3);
                        if (string != null) {
                            string = StringDecoder.decodeWithSalt(string, "");
                        } else {
                            string = "";
                        }
                        // No toast is shown when getActivity() returns null or the decoded text is
                        // empty.
                        if (activity != null && !Intrinsics.areEqual(string, "")) {
                            // The shared toast is created once, then its duration and text are set
                            // each time. A toast made earlier with another message still shows
                            // this one. Duration 1 is Toast.LENGTH_LONG.
                            if (ToastHolder.toast == null) {
                                ToastHolder.toast = Toast.makeText(activity, string, 1);
                            }
                            Toast toast = ToastHolder.toast;
                            if (toast != null) {
                                toast.setDuration(1);
                            }
                            Toast toast2 = ToastHolder.toast;
                            if (toast2 != null) {
                                toast2.setText(string);
                            }
                            Toast toast3 = ToastHolder.toast;
                            if (toast3 != null) {
                                toast3.show();
                            }
                        }
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                }

                @Override
                public void onVideoPlayError(int i, int i2) {
                    // A play error opens the chapter too, so the reader reaches it even if the
                    // video fails.
                    if (RewardVideoLoader.this.index >= 0) {
                        RewardVideoLoader.this.activity.openChapter(RewardVideoLoader.this.index);
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    String str = "";
                    // Types 0 and 1 decode their own string resource and show it through the
                    // shared ToastHolder toast, skipping it when the activity is null or the text
                    // is empty.
                    switch (RewardVideoLoader.this.rewardType) {
                        case 0:
                            Activity activity = RewardVideoLoader.this.activity.getActivity();
                            String string2 = RewardVideoLoader.this.activity.getString(R.string.reward_video_text);
                            if (string2 != null) {
                                str = StringDecoder.decodeWithSalt(string2, "");
                            }
                            if (activity != null && !Intrinsics.areEqual(str, "")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(activity, str, 1);
                                }
                                Toast toast = ToastHolder.toast;
                                if (toast != null) {
                                    toast.setDuration(1);
                                }
                                Toast toast2 = ToastHolder.toast;
                                if (toast2 != null) {
                                    toast2.setText(str);
                                }
                                Toast toast3 = ToastHolder.toast;
                                if (toast3 != null) {
                                    toast3.show();
                                    return;
                                }
                                return;
                            }
                            return;
                        case 1:
                            Activity activity2 = RewardVideoLoader.this.activity.getActivity();
                            String string3 = RewardVideoLoader.this.activity.getString(R.string.reward_video_text_2);
                            if (string3 != null) {
                                str = StringDecoder.decodeWithSalt(string3, "");
                            }
                            if (activity2 != null && !Intrinsics.areEqual(str, "")) {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast = Toast.makeText(activity2, str, 1);
                                }
                                Toast toast4 = ToastHolder.toast;
                                if (toast4 != null) {
                                    toast4.setDuration(1);
                                }
                                Toast toast5 = ToastHolder.toast;
                                if (toast5 != null) {
                                    toast5.setText(str);
                                }
                                Toast toast6 = ToastHolder.toast;
                                if (toast6 != null) {
                                    toast6.show();
                                    return;
                                }
                                return;
                            }
                            return;
                        case 2:
                            Activity activity3 = RewardVideoLoader.this.activity.getActivity();
                            String string4 = RewardVideoLoader.this.activity.getString(R.string.comic_details_reward_text);
                            if (string4 != null) {
                                str = StringDecoder.decodeWithSalt(string4, "");
                            }
                            // Type 2 builds a new long toast on each play start rather than
                            // reusing ToastHolder.toast.
                            if (!Intrinsics.areEqual(str, "")) {
                                Toast makeText = Toast.makeText(activity3, str, 1);
                                Intrinsics.checkNotNullExpressionValue(makeText, "toast");
                                makeText.setDuration(1);
                                makeText.setText(str);
                                makeText.show();
                                return;
                            }
                            return;
                        default:
                            return;
                    }
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                }
            });
            // The interaction listener is set before the ad is shown, so this display reports to
            // it.
            ksRewardVideoAd.showRewardVideoAd(this.activity.getActivity(), null);
        }
    }
}
