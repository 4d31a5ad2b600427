// Plain stand-in of the outside ad SDK (Pangle, com.bytedance.sdk.openadsdk): it is not available; only the members the app and the ADSuyi adapters call.
package com.bytedance.sdk.openadsdk;

public final class TTAdManager {
    TTAdManager() {
    }

    /** The stand-in names itself, so a report never passes it off as the real SDK. */
    public String getSDKVersion() {
        return "stand-in";
    }
}
