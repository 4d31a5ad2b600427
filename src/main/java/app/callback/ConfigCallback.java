/*
 * Listener that receives a Bean-wrapped Config, or a Throwable through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

public interface ConfigCallback {
    void onConfig(Bean<Config> bean);
    void onError2(Throwable t);
}
