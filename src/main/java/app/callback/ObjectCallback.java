/*
 * Receives one Bean<Object> result, or a failure through onError2.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface ObjectCallback {
    void onError2(Throwable e);

    void onResult(Bean<Object> bean);
}
