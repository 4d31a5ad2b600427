/*
 * Listener for an old and new name pair, or for a url with a title.
 */
package app.callback;

public interface UpdateCallback {
    void onRename(String oldName, String newName);
    void onUpdate(String url, String title);
}
