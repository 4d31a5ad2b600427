package app.api;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.melvitix.tools.bean.Bean;

import app.callback.ConfigSource;
import app.ui.RetrofitHolder;
import app.ui.base.BaseModel;
import u1eac.u1f24.u1c6d;

/**
 * Exposes the config endpoint through ConfigSource.
 */
public final class AboutService extends BaseModel implements ConfigSource {

    public final ConfigApi api = RetrofitHolder.getInstance().create(ConfigApi.class);

    @Override
    public u1c6d<Bean<Config>> fetchConfig() {
        return api.getConfig();
    }
}
