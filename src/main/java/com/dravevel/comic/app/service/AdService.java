/*
 * Runs as a bound Android service that preloads reward-video ads when it receives broadcasts.
 * onBind creates an AdBinder and registers receiver for the "AdAtion" action, and onDestroy clears
 * the binder and unregisters the receiver. The receiver reads an int "type" extra and acts only
 * while binder is set. It starts a load only when the matching AdStore cache slots are both null:
 * type 1 loads through the ad SDK directly, and types 2 and 3 load through preloadAd.
 */
package com.dravevel.comic.app.service;

import android.app.Activity;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.IBinder;

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd;
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams;

import com.dravevel.comic.mvvm.model.bean.AdGroup;
import com.dravevel.comic.mvvm.view.activity.MainActivity;

import app.ad.reward.callback.preload.FreeComicCallback;
import app.ad.reward.RewardVodCallback;
import app.ad.store.AdStore;
import app.ad.RewardVodAdLoader;
import app.ad.RewardVodAdLoader.RewardAdListener;
import app.util.ActivityStack;

public final class AdService extends Service {
    public final String TAG = "AdService";
    public static final int NO_TYPE = 0;
    /**
     * Dispatch on type: 1 loads the free-comic video directly, 3 calls preloadAd with 3, and 2
     * calls preloadAd with 1. Types 1 and 3 share the rewardVideoAd/rewardAdGroup slots while type
     * 2 checks the Alt slots, so a cached ad in one pair does not block a load into the other. Any
     * other value does nothing.
     */
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Integer type;
            if (intent != null) {
                // A missing extra yields 2, so a broadcast carrying only the action preloads into
                // the Alt slots via preloadAd(..., 1).
                type = intent.getIntExtra("type", 2);
            } else {
                // A null intent leaves type null, which matches none of the branches below.
                type = null;
            }

            if (context != null) {
                // binder is non-null only between onBind and onDestroy, so it works as a check
                // that the service is still bound.
                if (binder != null) {
                    if (type != null && type == 1) {
                        // Preload the reward video for free comics when none is cached yet
                        if (AdStore.rewardVideoAd == null && AdStore.rewardAdGroup == null) {
                            Activity current = ActivityStack.currentActivity();
                            String message = "\u9884\u52a0\u8f7d adMobileByFreeComic name = " + current;
                            // The ad is tied to the MainActivity found on the activity stack, not
                            // to the current activity; if MainActivity is not on the stack nothing
                            // is loaded.
                            Activity mainActivity = ActivityStack.getActivity(MainActivity.class);
                            if (mainActivity != null) {
                                FreeComicCallback callBack = new FreeComicCallback(AdService.this, context);
                                ADSuyiRewardVodAd rewardVodAd = new ADSuyiRewardVodAd(mainActivity);
                                new ADSuyiExtraParams.Builder().setVideoWithMute(false).build();
                                AdGroup group = new AdGroup<>(null, null);
                                // The listener wraps the FreeComicCallback, which holds this
                                // service and the broadcast's context, together with an AdGroup
                                // built from two nulls, and receives the ad object's load events.
                                rewardVodAd.setListener(new RewardAdListener(callBack, group));
                                // The listener is attached before this call so that load events
                                // reach it.
                                rewardVodAd.loadAd("YOUR_REWARD_VOD_AD_ID");
                            }
                        }
                    } else if (type != null && type == 3) {
                        // Same empty-cache check as type 1, so types 1 and 3 never start a load
                        // while either shared slot holds a value.
                        if (AdStore.rewardVideoAd == null && AdStore.rewardAdGroup == null) {
                            preloadAd(AdService.this, context, 3);
                        }
                    } else if (type != null && type == 2) {
                        if (AdStore.rewardVideoAdAlt == null && AdStore.rewardAdGroupAlt == null) {
                            preloadAd(AdService.this, context, 1);
                        }
                    }
                }

                String tag = AdService.this.TAG;
                String log = "onReceive" + type;
            }
        }
    };
    /**
     * Set in onBind and cleared in onDestroy; the receiver reads it to decide whether to load.
     */
    public AdBinder binder;

    // Preloads the reward video used to unlock content, shown on the main activity
    public static final void preloadAd(AdService service, Context context, int type) {
        Activity current = ActivityStack.currentActivity();
        String message = "\u9884\u52a0\u8f7d adMobileVideoByUnlock name = " + current;
        // Without MainActivity on the stack the method returns without loading or creating a
        // callback.
        Activity mainActivity = ActivityStack.getActivity(MainActivity.class);
        if (mainActivity != null) {
            // The same type goes to both the loader and the RewardVodCallback, together with the
            // service and the context that triggered the load.
            RewardVodAdLoader.instance.loadRewardAd(mainActivity, type, new RewardVodCallback(service, type, context));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        this.binder = new AdBinder();
        // Because registration happens here, broadcasts are handled only after a client binds.
        this.registerReceiver(this.receiver, new IntentFilter("AdAtion"));
        return this.binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.binder = null;
        // Relies on onBind having registered the receiver, since unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        unregisterReceiver(this.receiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Start requests get the default Service handling; all ad work goes through the broadcast
        // receiver.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Declares no methods, so a bound client gets a connection handle but cannot call into the
     * service.
     */
    public final class AdBinder extends Binder {
    }
}
