/*
 * Requests ADSuyi reward videos using the same position rotation as the Kuaishou reward path and
 * passes the SDK's callbacks on to a callback from the caller. loadRewardAd chooses a position,
 * and loadVodAd creates the ad and attaches a RewardAdListener. That listener puts the received ad
 * into an AdGroup and hands the group to the caller. The caller can then set a close listener on
 * the group, which onAdClose calls after the caller's own onAdClose.
 */
package app.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.data.ADSuyiAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;

import com.dravevel.comic.mvvm.model.bean.AdGroup;

import app.util.PrefsUtil;

public final class RewardVodAdLoader {

    /**
     * Shared instance; the constructor is public, so other instances can exist, but they hold no
     * state of their own.
     */
    public static final RewardVodAdLoader instance = new RewardVodAdLoader();

    public RewardVodAdLoader() {
    }

    /**
     * Types 1 and 3 each alternate between two positions using a preference counter; type 2 and
     * any other value use one fixed position.
     */
    public final void loadRewardAd(Activity activity, int i, final RewardVodAdCallback<ADSuyiRewardVodAdInfo> rewardVodAdCallback) {
        String posID;
        int adReadUnlock = PrefsUtil.getInt3(activity, "adReadUnlock");
        int adReadUnlockComic = PrefsUtil.getInt3(activity, "adReadUnlockComic");
        switch (i) {
            case 1:
                if (adReadUnlock == 0) {
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_1";
                } else if (adReadUnlock == 1) {
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_2";
                } else {
                    // Counter values other than 0 and 1 land here and are reset to 0 by the
                    // write-back below.
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_3";
                }
                break;

            case 2:
                posID = "YOUR_ADSUYI_REWARD_POS_ID_4";
                break;

            case 3:
                if (adReadUnlockComic == 0) {
                    // For type 3, a counter of 0 and any value other than 1 give the same
                    // position, so only a stored 1 selects the other one.
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_3";
                } else if (adReadUnlockComic == 1) {
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_5";
                } else {
                    posID = "YOUR_ADSUYI_REWARD_POS_ID_3";
                }
                break;

            default:
                posID = "YOUR_ADSUYI_REWARD_POS_ID_3";
        }

        loadVodAd(activity, posID, rewardVodAdCallback);
        // The load is started first, then the counter moves: only types 1 and 3 write one, each
        // wrapping values above 1 to 0, so 0 becomes 1 and 1 becomes 0.
        switch (i) {
            case 1:
                adReadUnlock = adReadUnlock + 1;
                PrefsUtil.putInt(activity, "adReadUnlock", adReadUnlock > 1 ? 0 : adReadUnlock);
                return;

            case 3:
                adReadUnlockComic = adReadUnlockComic + 1;
                PrefsUtil.putInt(activity, "adReadUnlockComic", adReadUnlockComic > 1 ? 0 : adReadUnlockComic);
                return;
        }
    }

    public final void loadVodAd(Activity activity, String str, final RewardVodAdCallback<ADSuyiRewardVodAdInfo> callBack) {
        ADSuyiRewardVodAd ADSuyiRewardVodAd = new ADSuyiRewardVodAd(activity);
        new ADSuyiExtraParams.Builder()
                .setVideoWithMute(false)
                .build();

        // The group starts empty and is filled only when onAdReceive delivers an ad; the caller
        // gets this same object, so a listener it sets later is the one onAdClose calls.
        final AdGroup<ADSuyiRewardVodAdInfo> group = new AdGroup<>(null, null);
        ADSuyiRewardVodAd.setListener(new RewardAdListener(callBack, group));
        // Results come back only through the RewardAdListener set just above.
        ADSuyiRewardVodAd.loadAd(str);
    }

    /**
     * The reward bridge: forwards the SDK callbacks to the caller's callback and hands it the group.
     */
    public static class RewardAdListener implements ADSuyiRewardVodAdListener {
        private final RewardVodAdCallback<ADSuyiRewardVodAdInfo> callBack;
        private final AdGroup<ADSuyiRewardVodAdInfo> group;

        public RewardAdListener(RewardVodAdCallback<ADSuyiRewardVodAdInfo> callBack, AdGroup<ADSuyiRewardVodAdInfo> group) {
            this.callBack = callBack;
            this.group = group;
        }

            @Override
            public void onAdClick(ADSuyiAdInfo rewardVodAdInfo) {
                callBack.onAdClick();
            }

            @Override
            public void onAdClose(ADSuyiAdInfo rewardVodAdInfo) {
                callBack.onAdClose();
                // Runs after the caller's onAdClose; if the group has no listener, nothing more
                // happens.
                AdGroup.Callback listener = group.getListener();
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onAdExpose(ADSuyiAdInfo rewardVodAdInfo) {
                callBack.onAdExpose();
            }

            @Override
            public void onAdFailed(ADSuyiError aDSuyiError) {
                // String.valueOf turns a null error into the text "null" instead of throwing.
                callBack.onAdFailed(String.valueOf(aDSuyiError));
            }

            @Override
            public void onAdReceive(ADSuyiAdInfo rewardVodAdInfo) {
                // The group keeps the ad even when it is null, but the caller gets onAdReceive
                // only for a non-null one.
                ADSuyiRewardVodAdInfo ad = (ADSuyiRewardVodAdInfo) rewardVodAdInfo;
                group.setAdObject(ad);
                if (ad != null) {
                    callBack.onAdReceive(group);
                }
            }

            @Override
            public void onReward(ADSuyiRewardVodAdInfo rewardVodAdInfo) {
            }

            @Override
            public void onVideoCache(ADSuyiRewardVodAdInfo rewardVodAdInfo) {
            }

            @Override
            public void onVideoComplete(ADSuyiRewardVodAdInfo rewardVodAdInfo) {
                callBack.onVideoComplete();
            }

            @Override
            public void onVideoError(ADSuyiRewardVodAdInfo rewardVodAdInfo, ADSuyiError aDSuyiError) {
                // Video errors go to onAdFailed as one string joining the ad info and the error,
                // so callers handle both kinds of failure in one place.
                callBack.onAdFailed(rewardVodAdInfo + "" + aDSuyiError);
            }
    }

    /**
     * Implemented by the caller; onAdReceive hands over the AdGroup that holds the loaded ad.
     */
    public interface RewardVodAdCallback<T> {
        void onAdClick();

        void onAdClose();

        void onAdExpose();

        void onAdFailed(String reason);

        void onAdReceive(AdGroup<T> group);

        void onVideoComplete();

        void onRenderFailed(ADSuyiNativeAdInfo nativeAdInfo, ADSuyiError error);
    }
}
