/*
 * Serves the ConfigApi contract by forwarding fetchConfig to the config call of a Retrofit proxy
 * built from the shared RetrofitHolder instance.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import io.reactivex.Observable;

/**
 * Exposes the config endpoint through the ConfigApi contract.
 */
public final class AboutService extends BaseModel implements app.callback.ConfigApi {

    public final ConfigApi api = RetrofitHolder.retrofit.create(ConfigApi.class);

    @Override
    public Observable<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
