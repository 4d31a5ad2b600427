/*
 * Listener for a Bean-wrapped Category list, a Bean-wrapped Page, and a Throwable; the interface
 * sets no order between these calls.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Category;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface CategoryCallback {

    void onCategories(Bean<List<Category>> bean);

    void onPage(Bean<Page> bean);

    void onError(Throwable t);

}
