/*
 * Listener with a no-argument onEmpty signal and a Bean-wrapped String delivery.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface EmptyCallback {

    void onEmpty();

    void onString(Bean<String> bean);

}
