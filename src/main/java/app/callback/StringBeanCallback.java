/*
 * Listener with two Bean-wrapped String entry points and a Throwable path.
 */
package app.callback;

import com.melvitix.tools.bean.Bean;

public interface StringBeanCallback {
    void onStringLoaded(Bean<String> bean);
    void onStringSaved(Bean<String> bean);
    void onError2(Throwable t);
}
