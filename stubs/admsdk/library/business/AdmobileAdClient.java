// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
// Every load reports no fill, except a reward video load, which gives a plain ad that reports show, reward and close when shown.
package admsdk.library.business;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Collections;
import java.util.List;

import admsdk.library.ad.IAdmobileAdClient;
import admsdk.library.ad.listener.AdLoadListener;
import admsdk.library.ad.listener.IAdmobileRewardListener;
import admsdk.library.ad.model.IAdmNativeRewardAd;

public final class AdmobileAdClient {
    private static final AdmobileAdClient INSTANCE = new AdmobileAdClient();

    public static AdmobileAdClient getInstance() {
        return INSTANCE;
    }

    /** A fresh client for each caller; the caller releases it. */
    public IAdmobileAdClient getAdmobileAdClient() {
        return new Client();
    }

    private static final class Client implements IAdmobileAdClient {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private boolean released;

        @Override
        public void setRewardVodSkipTime(int seconds) {
        }

        @Override
        public void setRewardVodDirection(boolean vertical) {
        }

        @Override
        public void setMute(boolean mute) {
        }

        @Override
        public void setAdSize(int width, int height) {
        }

        @Override
        public void loadAd(boolean preload, boolean soundOn, final String adType, String posId, String slotId, final AdLoadListener listener) {
            // No request is made: REWARD_VIDEO always succeeds, other types report no fill; a real
            // ad SDK fetches ads from its server.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (released || listener == null) {
                        return;
                    }
                    if ("REWARD_VIDEO".equals(adType)) {
                        listener.onSuccess(new RewardAd());
                    } else {
                        listener.onFailed("no fill");
                    }
                }
            });
        }

        @Override
        public void release() {
            released = true;
            handler.removeCallbacksAndMessages(null);
        }
    }

    /** A plain reward video: showing it reports exposure, reward, completion and close. */
    private static final class RewardAd implements IAdmNativeRewardAd {
        private IAdmobileRewardListener listener;

        @Override
        public void registerRewardListener(IAdmobileRewardListener listener) {
            this.listener = listener;
        }

        @Override
        public void startRewardVod(Activity activity) {
            IAdmobileRewardListener l = listener;
            if (l == null || activity == null) {
                return;
            }
            // Fires at once with nothing played, unlike a real reward video.
            l.onAdExposure();
            l.onAdReward();
            l.onVideoCompleted();
            l.onAdClose();
        }

        @Override public String getTitle() { return null; }
        @Override public String getContent() { return null; }
        @Override public String getImageUrl() { return null; }
        @Override public String getIconUrl() { return null; }
        @Override public String getButtonText() { return null; }
        @Override public List<String> getImageList() { return Collections.emptyList(); }
        @Override public int getMaterialType() { return 1; }
        @Override public boolean isVideo() { return true; }
        @Override public void adExposure(View view) { }
        @Override public void adClick(View view) { }
        @Override public void adClick(View view, boolean isButton) { }
        @Override public void readyTouch(View view) { }
        @Override public void destroy() { listener = null; }
        @Override public int getNoticeStyle() { return 0; }
        @Override public String getNoticeMarkImage() { return null; }
        @Override public String getNoticeMarkDarkImage() { return null; }
    }
}
