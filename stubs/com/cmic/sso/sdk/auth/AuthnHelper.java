// Stand-in for the China Mobile one-key login SDK (not on any registry). One-key sign-in is not available here:
// loginAuth() answers with a failure code, so the app's own sign-in fallback runs.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    /** The SDK's code for "sign-in failed for another reason". */
    public static final int NOT_AVAILABLE = 200025;
    private static AuthnHelper instance;
    private AuthThemeConfig themeConfig;
    private int overTime = 8000;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) instance = new AuthnHelper();
        return instance;
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
        themeConfig = config;
    }

    /**
     * Kept but unused here; the real SDK uses it as the sign-in timeout.
     */
    public void setOverTime(int millis) {
        overTime = millis;
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", NOT_AVAILABLE);
            result.put("desc", "one-key sign-in is not available");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(NOT_AVAILABLE, result));
    }

    /** Closes the sign-in page; the stand-in never opens one. */
    public void quitAuthActivity() {
    }
}
