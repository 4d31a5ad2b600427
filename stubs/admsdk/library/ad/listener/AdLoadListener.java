// Plain stand-in of the outside ad SDK (ADmobile, admsdk.library): it is not available; only the members the ADSuyi adapters call.
package admsdk.library.ad.listener;

import admsdk.library.ad.model.IAdmNativeAd;

public interface AdLoadListener {
    void onFailed(String message);

    void onSuccess(IAdmNativeAd ad);
}
