/*
 * Declares one POST to about/config_v3 with no parameters, returning a Bean-wrapped config
 * Observable.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import io.reactivex.Observable;

public interface ConfigApi {
    @POST("about/config_v3")
    Observable<Bean<Config>> getConfig();
}
