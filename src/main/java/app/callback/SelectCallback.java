/*
 * Listener that receives a path string through either onSelect or onRemove.
 */
package app.callback;

public interface SelectCallback {

    void onSelect(String path);

    void onRemove(String path);

}
