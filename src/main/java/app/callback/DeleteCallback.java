/*
 * Listener that takes a Bean<Object> through onSuccess2, or a Throwable through onError.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface DeleteCallback {

    void onSuccess2(Bean<Object> bean);

    void onError(Throwable t);

}
