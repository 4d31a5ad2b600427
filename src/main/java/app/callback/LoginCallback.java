/*
 * Login listener: a phone-and-text success hook and a no-argument logged-out hook.
 */
package app.callback;

public interface LoginCallback {
    void onLoggedOut();

    void onLoginSuccess(String phone, String text);
}
