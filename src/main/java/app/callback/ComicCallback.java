/*
 * Listener that takes a Bean-wrapped String, a Bean-wrapped Comic, or a Throwable through
 * onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

public interface ComicCallback {

    void onString(Bean<String> bean);

    void onError2(Throwable t);

    void onComic(Bean<Comic> bean);

}
