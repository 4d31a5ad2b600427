/*
 * Single no-argument notification with no payload or error path.
 */
package app.callback;

public interface RefreshCallback {
    void onRefresh();
}
