// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.listener;

import admsdk.library.ad.model.IAdmNativeVideoAd;

public interface VideoAdListener {
    void onVideoCoverLoadSuccess();

    void onVideoCoverLoadError();

    void onVideStart(IAdmNativeVideoAd ad);

    void onVideoError(IAdmNativeVideoAd ad);

    void onVideoFinish(IAdmNativeVideoAd ad);
}
