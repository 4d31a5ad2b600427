// Stand-in for the one-key (carrier) login SDK's network probe, which can't be had.
package app.login.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {
    public static boolean isAvailable(Context context) {
        if (context == null) {
            return false;
        }
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    /** No carrier SDK here: the operator is never known. */
    public static String getOperatorType(Context context) {
        return "Unknown_Operator";
    }
}
