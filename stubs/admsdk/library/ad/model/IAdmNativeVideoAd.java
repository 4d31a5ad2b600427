// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.model;

import android.content.Context;
import android.view.View;

import admsdk.library.ad.listener.VideoAdListener;

public interface IAdmNativeVideoAd extends IAdmNativeAd {
    View getAdView(Context context);

    View getAdView(Context context, boolean autoPlay);

    void registerVideoListener(VideoAdListener listener);
}
