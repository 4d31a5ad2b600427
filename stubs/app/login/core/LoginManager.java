// Stand-in for the one-key (carrier) login SDK's auth-page manager, which can't be had. It signs nobody in:
// every result it reports goes to the app's listener, so the app's own fallback (SMS login) runs.
package app.login.core;

import android.content.Context;

import app.login.callback.FallbackCallback;
import app.login.callback.TokenCallback;
import app.login.ui.AuthPageConfig;

public final class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public AuthPageConfig portraitConfig, landscapeConfig, secondaryConfig;
    public boolean autoFinish;
    public FallbackCallback openAuthListener;
    public TokenCallback tokenCallback;
    public Context context;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The carrier service is not available here: the page never opens. */
    public void startAuth(int type, Object extra, long uptime, long time) {
        reportResult(1023, "Unknown_Operator", type, "1", "0", "one-key login is not available", "" + time, uptime, 0L,
                "1023", "not available", true, true);
    }

    public void reportResult(int code, String operator, int type, String step, String status, String message,
            String time, long uptime, long start, String innerCode, String innerMessage, boolean report, boolean end) {
        if (openAuthListener != null) {
            openAuthListener.onResult(code, message);
        }
    }
}
