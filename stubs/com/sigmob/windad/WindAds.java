// Stand-in for the Sigmob ad SDK (not on any registry): its version probe. No Sigmob ad is ever loaded.
package com.sigmob.windad;

public final class WindAds {
    private WindAds() {
    }

    /**
     * A fixed text, not the SDK version the real probe gives.
     */
    public static String getVersion() {
        return "stand-in";
    }
}
