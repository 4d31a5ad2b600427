package app.login;

import java.util.concurrent.atomic.AtomicBoolean;

/** State of the one-key login page: the current page state, timings of the auth page, readiness of the phone info. */
public final class LoginState {
    public static int STATE;
    public static int current;
    public static long startTime;
    /**
     * AtomicBoolean gives this flag cross-thread visibility; the plain static fields around it
     * have none.
     */
    public static final AtomicBoolean phoneInfoReady = new AtomicBoolean(false);
    public static long authPageStartUptime;
    public static long authPageStartTime;
    public static boolean authPending;

    private LoginState() {
    }
}
