// Stand-in for the one-key (carrier) login SDK's entry object, which can't be had. It offers no sign-in.
package app.login;

public final class LoginSdk {
    private static final LoginSdk INSTANCE = new LoginSdk();

    public static LoginSdk getInstance() {
        return INSTANCE;
    }
}
