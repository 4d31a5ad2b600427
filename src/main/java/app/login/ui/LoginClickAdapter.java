/*
 * Supplies a LoginClickListener that does nothing: the constructor ignores its AuthPageConfig and
 * both click callbacks have empty bodies.
 */
package app.login.ui;

import android.content.Context;

import com.cmic.sso.sdk.auth.LoginClickListener;

import org.json.JSONObject;

public class LoginClickAdapter implements LoginClickListener {
    public LoginClickAdapter(AuthPageConfig callback) {
    }

    @Override
    public void onLoginClickStart(Context context, JSONObject jsonObj) {
    }

    @Override
    public void onLoginClickComplete(Context context, JSONObject jsonObj) {
    }
}
