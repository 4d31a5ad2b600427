/*
 * Receives a Bean-wrapped Page, or a failure through onError.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface PageCallback {
    void onError(Throwable e);

    void onPageLoaded(Bean<Page> bean);
}
