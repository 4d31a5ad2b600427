// Stand-in for the Baidu ad SDK (not on any registry): its version probe. No Baidu ad is ever loaded.
package com.baidu.mobads.constants;

public final class XAdSDKProxyVersion {
    private XAdSDKProxyVersion() {
    }

    /**
     * A fixed text, not the SDK version the real probe gives.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
