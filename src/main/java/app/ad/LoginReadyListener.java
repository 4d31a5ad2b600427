/*
 * Singleton callback that sets LoginAuthHelper.loginReady on code 1022, which lets showLoginDialog
 * build the auth page instead of opening SMS login.
 */
package app.ad;

import app.login.callback.ReadyCallback;

public final class LoginReadyListener implements ReadyCallback {
    public static final LoginReadyListener INSTANCE = new LoginReadyListener();

    @Override // app.login.callback.ReadyCallback
    public final void onResult(int code, String msg) {
        if (code == 1022) {
            LoginAuthHelper.loginReady = true;
        }
    }


}
