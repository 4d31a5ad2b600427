/*
 * One RxJava call that emits the Config wrapped in a Bean.
 */
package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

public interface ConfigApi {
    Observable<Bean<Config>> fetchConfig();
}
