/*
 * Listener that receives an untyped Bean<Object> through onSuccess, or a Throwable through
 * onError.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface ReplyCallback {
    void onSuccess(Bean<Object> bean);
    void onError(Throwable t);
}
