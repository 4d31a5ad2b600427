/*
 * Single-method listener that passes a channel string with int offset and progress values.
 */
package app.callback;

public interface PositionCallback2 {
    void onPosition(String channel, int offset, int progress);
}
