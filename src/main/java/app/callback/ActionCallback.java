/*
 * Listener with three completion hooks: no data, an id, or an id with text.
 */
package app.callback;

public interface ActionCallback {
    void onActionDone();

    void onActionWithId(String id);

    void onActionWithPair(String id, String text);
}
