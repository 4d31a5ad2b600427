/*
 * Listener that takes a generic Bean<Object>, a Bean of BlindBoxBean, or a Throwable.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

public interface BlindBoxCallback {
    void onSuccess(Bean<Object> bean);
    void onBlindBox(Bean<BlindBoxBean> bean);
    void onError(Throwable t);
}
