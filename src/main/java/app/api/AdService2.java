package app.api;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.AdApi;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts the Retrofit ad endpoint to the AdApi callback contract.
 */
public final class AdService2 extends BaseModel implements AdApi {
    /**
     * One Retrofit proxy is made per service instance and shared by all of its calls.
     */
    public final app.api.AdApi adApi =
            BaseApplication.getRetrofit().create(app.api.AdApi.class);

    @Override
    public u1c6d<Bean<List<AD>>> fetchAds(String id) {
        // The id is checked with Intrinsics.ᾓ before the request is built, so a null id fails here
        // and not inside Retrofit.
        Intrinsics.ᾓ(id, "id");
        return adApi.loadAds(id);
    }
}
