/*
 * Shows a reward video for ShortcutUninstallActivity through the ADSuyi loader and falls back to a
 * KsAdSDK reward video when that fails. A received group's ad object is passed to
 * ADSuyiAdUtil.showRewardVodAdConvenient, or null is passed when no group arrives. When the ADSuyi
 * ad closes, the activity is marked ready to exit, LucencyActivity is started and the shortcut
 * activity finishes.
 */
package app.comic.account;

import cn.zalretro.adsuyi.ad.data.ADSuyiNativeAdInfo;
import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.error.ADSuyiError;
import cn.zalretro.adsuyi.util.ADSuyiAdUtil;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.view.activity.LucencyActivity;
import com.dravevel.comic.mvvm.view.activity.ShortcutUninstallActivity;

import app.ad.AdLoader;
import app.ad.RewardVodAdLoader;
import app.core.util.text.MessageUtils;
import app.util.ActivityStack;
import kotlin.jvm.internal.Intrinsics;

public final class RewardVodAdListener2 implements RewardVodAdLoader.RewardVodAdCallback<ADSuyiRewardVodAdInfo> {

    public final ShortcutUninstallActivity activity;

    public RewardVodAdListener2(ShortcutUninstallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdReceive(AdGroup<ADSuyiRewardVodAdInfo> adGroup) {
        ADSuyiRewardVodAdInfo adObject;
        ShortcutUninstallActivity shortcutUninstallActivity = activity.getActivity();
        if (adGroup != null) {
            adObject = adGroup.getAdObject();
        } else {
            adObject = null;
        }
        ADSuyiAdUtil.showRewardVodAdConvenient(shortcutUninstallActivity, adObject);
    }

    @Override
    public void onAdFailed(String str) {
        // fall back to a Kuaishou reward video
        RewardAdLoadListener callback = new RewardAdLoadListener(activity);
        KsScene scene = MessageUtils.createScene(7411000651L);
        // The shared load manager in AdLoader is created on first use and reused afterwards;
        // checkNotNull throws if it is still null.
        if (AdLoader.loadManager == null) {
            AdLoader.loadManager = KsAdSDK.getLoadManager();
        }
        KsLoadManager loadManager = AdLoader.loadManager;
        Intrinsics.checkNotNull(loadManager);
        loadManager.loadRewardVideoAd(scene, callback);
    }

    @Override
    public void onAdExpose() {
    }

    @Override
    public void onAdClick() {
    }

    @Override
    public void onAdClose() {
        // The flag is set before LucencyActivity starts and before finish runs, so it is already
        // true while the activity shuts down.
        activity.readyToExit = true;
        ActivityStack.startActivity(LucencyActivity.class);
        activity.finish();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onRenderFailed(ADSuyiNativeAdInfo aDSuyiNativeAdInfo, ADSuyiError aDSuyiError) {
    }
}
