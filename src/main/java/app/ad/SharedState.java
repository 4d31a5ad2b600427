/*
 * Holds one process-wide static click timestamp, shared by every reader.
 */
package app.ad;

public final class SharedState {
    public static long lastClickTime;
}
