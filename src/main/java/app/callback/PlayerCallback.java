/*
 * Player listener: string events with a uri and data, and progress as current, max and state ints.
 */
package app.callback;

public interface PlayerCallback {
    void onEvent(String sender, String uri, String data);

    void onProgress(String sender, int current, int max, int state);
}
