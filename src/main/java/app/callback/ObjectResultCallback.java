/*
 * Receives one Bean<Object> result on success, or a failure through onError.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface ObjectResultCallback {
    void onError(Throwable e);

    void onSuccess(Bean<Object> bean);
}
