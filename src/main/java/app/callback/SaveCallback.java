/*
 * Listener with two Bean<Object> entry points, onSuccess3 and onSaved, plus a Throwable.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface SaveCallback {
    void onSuccess3(Bean<Object> bean);
    void onSaved(Bean<Object> bean);
    void onError(Throwable t);
}
