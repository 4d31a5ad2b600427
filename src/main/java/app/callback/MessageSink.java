/*
 * Sink with two string channels: ordinary messages and warnings.
 */
package app.callback;

public interface MessageSink {
    void onMessage(String message);

    void onWarning(String message);
}
