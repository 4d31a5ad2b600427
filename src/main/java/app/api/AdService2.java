package app.api;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.AdApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

/**
 * Adapts the Retrofit ad endpoint to the AdApi callback contract.
 */
public final class AdService2 extends BaseModel implements AdApi {
    /**
     * One Retrofit proxy is made per service instance and shared by all of its calls.
     */
    public final app.api.AdApi adApi =
            RetrofitHolder.retrofit.create(app.api.AdApi.class);

    @Override
    public Observable<Bean<List<AD>>> fetchAds(String id) {
        // The id is checked with Intrinsics.checkNotNullParameter before the request is built, so a null id fails here
        // and not inside Retrofit.
        Intrinsics.checkNotNullParameter(id, "id");
        return adApi.loadAds(id);
    }
}
