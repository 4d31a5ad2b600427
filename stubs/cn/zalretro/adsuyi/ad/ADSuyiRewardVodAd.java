// Stand-in for the ADSuyi ad aggregator SDK (not on any registry): a reward-video load gives one plain ad that,
// when shown, reports expose, reward, video complete and close, so the app's reward-gated jobs run.
package cn.zalretro.adsuyi.ad;

import android.app.Activity;

import cn.zalretro.adsuyi.ad.data.ADSuyiRewardVodAdInfo;
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener;
import cn.zalretro.adsuyi.base.i;

public class ADSuyiRewardVodAd extends ADSuyiAd<ADSuyiRewardVodAdListener> {
    public ADSuyiRewardVodAd(Activity activity) {
        super(activity);
    }

    @Override
    public void loadAd(String posId) {
        post(() -> {
            ADSuyiRewardVodAdListener l = listener;
            if (l == null) return;
            RewardVodAdInfo info = new RewardVodAdInfo(l);
            l.onAdReceive(info);
            l.onVideoCache(info);
        });
    }

    static final class RewardVodAdInfo implements ADSuyiRewardVodAdInfo {
        private final ADSuyiRewardVodAdListener listener;
        private boolean released;
        private boolean shown;

        RewardVodAdInfo(ADSuyiRewardVodAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVod(Activity activity) {
            shown = true;
            // Reward fires for any activity, even null, with nothing played, unlike a real reward
            // video.
            post(() -> {
                listener.onAdExpose(this);
                listener.onReward(this);
                listener.onVideoComplete(this);
                listener.onAdClose(this);
            });
        }

        @Override
        public boolean isReady() {
            return !released;
        }

        @Override
        public boolean hasShown() {
            return shown;
        }

        @Override
        public boolean hasExpired() {
            return false;
        }

        @Override
        public boolean isReleased() {
            return released;
        }

        @Override
        public void release() {
            released = true;
        }
    }
}
