/*
 * Listener for a Bean-wrapped SafeInfo, two separate Bean<Object> results through onSuccess and
 * onSaved, and a Throwable.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.melvitix.tools.bean.Bean;

public interface SafeInfoCallback {
    void onSafeInfo(Bean<SafeInfo> bean);
    void onSuccess(Bean<Object> bean);
    void onError(Throwable t);
    void onSaved(Bean<Object> bean);
}
