// Stand-in for the unified-pay SDK's entry point (an outside billing SDK, not on any registry). It takes no payment:
// the app builds and sends the mini-program pay request itself; no result ever comes back to callback from here.
package app.pay.unify.plugin;

import android.content.Context;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;

public final class PayPlugin {
    private static PayPlugin instance;
    public WeakReference<Context> contextRef;
    public PayCallback callback;

    private PayPlugin(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static synchronized PayPlugin getInstance(Context context) {
        if (instance == null) instance = new PayPlugin(context);
        else instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public void showError(String message) {
        Log.w("PayPlugin", message);
    }

    /** The order JSON as the query value of the mini-program path. */
    public String buildPayParams(String orderInfo) {
        try {
            return URLEncoder.encode(orderInfo, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
