/*
 * Singleton callback that sets LoginAuthHelper.authReady once a result with code 1022 arrives; any
 * other code leaves the flag unchanged.
 */
package app.ad;

import app.login.callback.AuthCallback;

public final class AuthReadyListener implements AuthCallback {
    public static final AuthReadyListener INSTANCE = new AuthReadyListener();

    @Override // app.login.callback.AuthCallback
    public final void onResult(int code, String msg) {
        if (code == 1022) {
            LoginAuthHelper.authReady = true;
        }
    }
}
