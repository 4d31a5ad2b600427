// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad;

import admsdk.library.ad.listener.AdLoadListener;

public interface IAdmobileAdClient {
    void setRewardVodSkipTime(int seconds);

    void setRewardVodDirection(boolean vertical);

    void setMute(boolean mute);

    void setAdSize(int width, int height);

    void loadAd(boolean preload, boolean soundOn, String adType, String posId, String slotId, AdLoadListener listener);

    void release();
}
