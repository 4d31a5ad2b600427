/*
 * Listener that takes a Bean-wrapped String, a Bean-wrapped Page, or a Throwable through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface PageCallback2 {

    void onStringLoaded(Bean<String> bean);

    void onPage(Bean<Page> bean);

    void onError2(Throwable t);

}
