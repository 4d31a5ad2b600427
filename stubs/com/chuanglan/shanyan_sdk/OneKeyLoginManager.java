// Stand-in for the ShanYan one-key login SDK (not on any registry): its entry point. It offers no sign-in.
package com.chuanglan.shanyan_sdk;

public final class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    private OneKeyLoginManager() {
    }

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    /** Pre-fetches the carrier's number for one-key login: the service is not available here. */
    public void getPhoneInfo(app.login.callback.ReadyCallback listener) {
        // Answers at once on the caller's thread; the real SDK answers after asking the carrier.
        listener.onResult(1023, "one-key login is not available");
    }
}
