/*
 * Single-method listener that passes the old name and the new name as strings.
 */
package app.callback;

public interface RenameCallback {
    void onRenamed(String oldName, String newName);
}
