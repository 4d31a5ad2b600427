/*
 * Builds Kuaishou ad scenes from position ids and sends reward-video and native ad requests
 * through one shared KsLoadManager that is fetched on first use. Each entry point picks a position
 * id from its type argument and, for some types, from a small counter kept through PrefsUtil. It
 * then sends the request and writes the advanced counter back, so the next call can take the other
 * id. The reward counters use the same preference keys that RewardVodAdLoader reads and writes, so
 * both loaders move one shared rotation.
 */
package app.ad;

import android.app.Activity;
import android.content.Context;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.Objects;

import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import app.util.PrefsUtil;

/**
 * 快手广告加载器
 * <p>
 * 按广告位类型和本地保存的计数选择 posId，然后通过 SDK 请求广告。
 */
public final class AdLoader {

    private AdLoader() {
    }

    /**
     * Shared by every method here and filled from KsAdSDK.getLoadManager() on first use; because
     * it is public and static, each path checks it for null again before using it.
     */
    public static KsLoadManager loadManager;

    // ========== 激励视频广告 ==========

    public static final void loadRewardVideoAd(Context activity, int i, KsLoadManager.RewardVideoAdListener rewardVideoAdListener) {
        KsScene scene;
        // Any stored value other than 0 or 1 falls into the else branches below, and the
        // write-back then resets it to 0.
        int readUnlock = PrefsUtil.getInt3(activity, "adReadUnlock");
        int readUnlockComic = PrefsUtil.getInt3(activity, "adReadUnlockComic");
        switch (i) {
            case 1:
                StatsReporter.reportAdRequest("readVideoAdByUnlock");
                long posId;
                // Counter 0 picks 7411000623, 1 picks 7411000625, and any other value falls back
                // to 7411000623.
                if (readUnlock == 0) {
                    posId = 7411000623L;
                } else if (readUnlock == 1) {
                    posId = 7411000625L;
                } else {
                    posId = 7411000623L;
                }

                scene = MessageUtils.createScene(posId);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                // Throws NullPointerException before any request is made if the SDK gave no
                // manager or the caller passed no listener.
                Objects.requireNonNull(loadManager);
                Objects.requireNonNull(rewardVideoAdListener);
                loadManager.loadRewardVideoAd(scene, rewardVideoAdListener);

                // Advanced only after the request is sent; values above 1 wrap to 0, so a stored 0
                // becomes 1 and a 1 becomes 0, switching the id on every call.
                readUnlock = readUnlock + 1;
                PrefsUtil.putInt(activity, "adReadUnlock", readUnlock > 1 ? 0 : readUnlock);
                return;

            case 2:
                // Type 2 has a single fixed id, reports no request statistic and leaves both
                // counters unchanged.
                scene = MessageUtils.createScene(7411000627L);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                Objects.requireNonNull(rewardVideoAdListener);
                loadManager.loadRewardVideoAd(scene, rewardVideoAdListener);
                return;

            case 3:
                StatsReporter.reportAdRequest("freeVideoAd");
                long posId2;
                // Same scheme on the comic counter: 0 picks 7411000611, 1 picks 7411000609,
                // anything else 7411000623.
                if (readUnlockComic == 0) {
                    posId2 = 7411000611L;
                } else if (readUnlockComic == 1) {
                    posId2 = 7411000609L;
                } else {
                    posId2 = 7411000623L;
                }

                scene = MessageUtils.createScene(posId2);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                Objects.requireNonNull(rewardVideoAdListener);
                loadManager.loadRewardVideoAd(scene, rewardVideoAdListener);

                // Switches the comic counter between 0 and 1 as above; a stray value such as 5
                // becomes 6 and is stored as 0.
                readUnlockComic = readUnlockComic + 1;
                PrefsUtil.putInt(activity, "adReadUnlockComic", readUnlockComic > 1 ? 0 : readUnlockComic);
                return;

            default:
                // Unrecognized types get the fixed id and write no counter.
                scene = MessageUtils.createScene(7411000623L);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                Objects.requireNonNull(rewardVideoAdListener);
                loadManager.loadRewardVideoAd(scene, rewardVideoAdListener);
        }
    }

    /**
     * A non-empty AdStore.ua decides first; otherwise a stored ksSplashSlot of 0 or less uses
     * AdStore.ksSplashAdId, and a positive one uses the native splash id. ksSplashSlot is
     * increased on every call, whichever branch ran.
     */
    public static final void loadLauncherAd(Context activity, KsLoadManager.NativeAdListener nativeAdListener) {
        StatsReporter.reportAdRequest("launcherAd");
        // Fails with NullPointerException before any preference is read.
        Objects.requireNonNull(activity);
        KsScene scene;
        int splashSlotNew = PrefsUtil.getInt3(activity, AdStore.ksSplashSlot);
        int splashIndex = PrefsUtil.getInt3(activity, AdStore.ksNativeSplashSlot);
        long ksSplashAd;
        if (AdStore.ua.length() > 0) {
            ksSplashAd = 7411000379L;
        } else if (splashSlotNew <= 0) {
            ksSplashAd = AdStore.ksSplashAdId;
        } else {
            // 轮换计数，超过 3 后归零
            splashIndex += 1;
            // ksNativeSplashSlot cycles 0, 1, 2, 3 and back to 0: a stored 3 becomes 4, which is
            // above 3, so 0 is written.
            PrefsUtil.putInt(activity, AdStore.ksNativeSplashSlot, splashIndex <= 3 ? splashIndex : 0);
            ksSplashAd = 7411000632L;
        }
        scene = MessageUtils.createScene(ksSplashAd);
        if (loadManager == null) {
            loadManager = KsAdSDK.getLoadManager();
        }

        Objects.requireNonNull(loadManager);
        loadManager.loadNativeAd(scene, nativeAdListener);

        // This counter never wraps: a first call reads 0, uses ksSplashAdId and stores 1; the next
        // call reads 1 and takes the native splash id. Only a wrap to negative after
        // Integer.MAX_VALUE calls would select ksSplashAdId again.
        splashSlotNew = splashSlotNew + 1;
        PrefsUtil.putInt(activity, AdStore.ksSplashSlot, splashSlotNew);
    }

    /**
     * Only types 2 and 3 load an ad; any other value returns without a request or a preference
     * write.
     */
    public static final void loadTabNativeAd(Activity activity, int i, KsLoadManager.NativeAdListener nativeAdListener) {
        KsScene scene;
        KsLoadManager ksLoadManager;
        switch (i) {
            case 2:
                // Mode 0 is Context.MODE_PRIVATE; the value read here is used only for the toggle
                // written after the request.
                int adCategory = activity.getSharedPreferences("adCategory", 0).getInt("adCategory", 0);
                scene = MessageUtils.createScene(7411000629L);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                ksLoadManager = loadManager;
                // Unlike the reward path, a null manager is skipped without an exception, and the
                // preference below is still written.
                if (ksLoadManager != null) {
                    ksLoadManager.loadNativeAd(scene, nativeAdListener);
                }

                // Writes adCategory + 1, wrapped to 0 when it exceeds 1, so the stored value
                // switches between 0 and 1.
                MessageUtils.savePreferenceInt(activity, "context", "adCategory", "title", "adCategory", 0, "adCategory",
                        adCategory + 1 > 1 ? 0 : (adCategory + 1));
                return;

            case 3:
                int adFree = activity.getSharedPreferences("adFree", 0).getInt("adFree", 0);
                scene = MessageUtils.createScene(7411000633L);
                if (loadManager == null) {
                    loadManager = KsAdSDK.getLoadManager();
                }

                ksLoadManager = loadManager;
                if (ksLoadManager != null) {
                    ksLoadManager.loadNativeAd(scene, nativeAdListener);
                }

                // The same 0 and 1 toggle, applied to the adFree preference.
                MessageUtils.savePreferenceInt(activity, "context", "adFree", "title", "adFree", 0, "adFree",
                        adFree + 1 > 1 ? 0 : (adFree + 1));
                return;
        }
    }
}
