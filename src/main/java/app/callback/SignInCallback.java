/*
 * Listener with two Bean-wrapped SignIn entry points, onSignIn and onSignInStatus, plus a
 * Throwable.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.melvitix.tools.bean.Bean;

public interface SignInCallback {

    void onSignIn(Bean<SignIn> bean);

    void onSignInStatus(Bean<SignIn> bean);

    void onError2(Throwable t);

}
