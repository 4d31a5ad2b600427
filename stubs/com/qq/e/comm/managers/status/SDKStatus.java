// Stand-in for the Tencent GDT ad SDK (not on any registry): its version probe. No GDT ad is ever loaded.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    private SDKStatus() {
    }

    /**
     * A fixed text, not the SDK version the real probe gives.
     */
    public static String getIntegrationSDKVersion() {
        return "stand-in";
    }
}
