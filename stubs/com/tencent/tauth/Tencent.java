// Stand-in for the QQ open SDK (not on any registry). QQ sign-in is not available here: login() reports that to its
// listener, so the app's own fallback runs, and no QQ result ever comes back to onActivityResultData.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class Tencent {
    public static final int NOT_AVAILABLE = -6;
    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /**
     * The context is ignored here, while the QQ SDK builds its instance with it.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** Starts no sign-in; the listener hears that the service is not available. */
    public int login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(
                new UiError(NOT_AVAILABLE, "QQ sign-in is not available", "app " + appId + ", scope " + scope)));
        return NOT_AVAILABLE;
    }

    /** True if the result was a QQ one it handled; none is, as no QQ screen is ever started. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
