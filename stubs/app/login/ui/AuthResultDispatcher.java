// Stand-in for the one-key (carrier) login SDK's result dispatcher, which can't be had: it hands each result to
// the stand-in LoginManager, which reports it to the app.
package app.login.ui;

import android.content.Context;

import app.login.core.LoginManager;

public final class AuthResultDispatcher {
    private static final AuthResultDispatcher INSTANCE = new AuthResultDispatcher();

    /** Set by the SDK's init, which the stand-in never runs. */
    public Context context;

    public static AuthResultDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatch(int code, String operator, String message, int type, String innerCode, String innerMessage,
            long now, long uptime, long start) {
        LoginManager.getInstance().reportResult(code, operator, type, "1", "0", message, "" + start, uptime, now,
                innerCode, innerMessage, true, true);
    }
}
