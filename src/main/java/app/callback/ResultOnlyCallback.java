/*
 * Receives one Bean<Object> result, or a failure through onError.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface ResultOnlyCallback {
    void onError(Throwable e);

    void onResult(Bean<Object> bean);
}
