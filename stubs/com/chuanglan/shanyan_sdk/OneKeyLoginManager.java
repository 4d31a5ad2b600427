// Stand-in for the ShanYan one-key login SDK (not on any registry): its entry point. It offers no sign-in.
package com.chuanglan.shanyan_sdk;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }
}
