/*
 * Listener that receives a Bean-wrapped Comic list, or a Throwable through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicListCallback {

    void onComics(Bean<List<Comic>> bean);

    void onError2(Throwable t);
}
