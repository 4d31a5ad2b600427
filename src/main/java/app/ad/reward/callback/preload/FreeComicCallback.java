package app.ad.reward.callback.preload;

import android.app.Service;
import android.content.Context;

import app.ad.reward.RewardVodCallback;

/**
 * Preload callback of AdService for the free-comic reward video: the received ad is parked in AdStore's
 * primary slot until the comic screen shows it.
 */
public final class FreeComicCallback extends RewardVodCallback {
    /**
     * Type 0 means a received group always lands in AdStore.rewardAdGroup, never in the alternate
     * slot.
     */
    public FreeComicCallback(Service service, Context context) {
        super(service, 0, context);
    }
}
