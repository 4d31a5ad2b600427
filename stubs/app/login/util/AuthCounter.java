// Stand-in for the one-key (carrier) login SDK's attempt counter, which can't be had.
package app.login.util;

public final class AuthCounter {
    public static int count;
}
