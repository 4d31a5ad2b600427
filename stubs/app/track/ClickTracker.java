// Stand-in for the analytics SDK's auto-track click hook (the outside SDK is not available).
// The app calls it first thing in its click, touch and WebView callbacks; it only logs what it sees.
package app.track;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public final class ClickTracker {
    private static final String TAG = "ClickTracker";
    private static long lastClick;

    private ClickTracker() {
    }

    public static void track(View view) {
        if (view != null) Log.v(TAG, "click " + view.getClass().getSimpleName() + " #" + view.getId());
    }

    public static void track(MotionEvent event) {
        if (event != null && event.getActionMasked() == MotionEvent.ACTION_UP) Log.v(TAG, "touch " + event.getX() + "," + event.getY());
    }

    public static void trackClick(View view) {
        track(view);
    }

    public static void trackView(View view) {
        track(view);
    }

    public static void trackViewClick(View view) {
        track(view);
    }

    public static void trackPageStarted(Object client, WebView view, String url) {
        Log.v(TAG, "page started " + url);
    }

    public static void trackPageFinished(Object client, WebView view, String url) {
        Log.v(TAG, "page finished " + url);
    }

    /** True when called again within 500 ms of the previous call. */
    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClick != 0 && now - lastClick < 500;
        lastClick = now;
        return fast;
    }
}
