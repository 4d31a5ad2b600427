// Plain stand-in of the outside ad SDK (Pangle, com.bytedance.sdk.openadsdk): it is not available; only the members the app and the ADSuyi adapters call.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    View getSplashView();
}
