// Plain stand-in of the outside ad SDK (Pangle, com.bytedance.sdk.openadsdk): it is not available; only the members the app and the ADSuyi adapters call.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
