/*
 * Singleton callback that LoginAuthHelper registers as LoginManager's open listener. Code 1031 is
 * one of the two codes it ignores, and LoginAuthHelper uses 1031 for a throttled open.
 */
package app.ad;

import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;

import app.login.callback.FallbackCallback;
import app.util.ActivityStack;

public final class FallbackLoginListener implements FallbackCallback {
    public static final FallbackLoginListener INSTANCE = new FallbackLoginListener();

    @Override // app.login.callback.FallbackCallback
    public final void onResult(int code, String message) {
        // 1000 与 1031 以外的结果转到短信登录页
        if (code != 1000 && code != 1031) {
            ActivityStack.startActivity(LoginSmsActivity.class);
        }
    }
}
