// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.model;

import android.app.Activity;

import admsdk.library.ad.listener.IAdmobileRewardListener;

public interface IAdmNativeRewardAd extends IAdmNativeAd {
    void registerRewardListener(IAdmobileRewardListener listener);

    void startRewardVod(Activity activity);
}
