/*
 * Exposes the blind-box calls of app.callback.BlindBoxApi by forwarding each one to a Retrofit
 * proxy of the same-named app.api.BlindBoxApi. The proxy is built once in the constructor from the
 * shared RetrofitHolder.retrofit instance.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import app.callback.BlindBoxApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class BlindBoxService extends BaseModel implements BlindBoxApi {

    public final app.api.BlindBoxApi blindBoxApi;

    public BlindBoxService() {
        app.api.BlindBoxApi api = RetrofitHolder.retrofit.create(app.api.BlindBoxApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026Url.BlindBox::class.java)");
        blindBoxApi = api;
    }

    @Override
    public Observable<Bean<Object>> drawBlindBox(int id, String wechat
            , String city, String content, int num) {
        // The three strings are checked before forwarding, so a null throws here. id and num are
        // primitives and pass through unchecked, with no range check.
        Intrinsics.checkNotNullParameter(wechat, "wechat");
        Intrinsics.checkNotNullParameter(city, "city");
        Intrinsics.checkNotNullParameter(content, "content");
        return blindBoxApi.createBlindBox(id, wechat, city, content, num);
    }

    @Override
    public Observable<Bean<BlindBoxBean>> fetchBlindBoxInfo(int id) {
        return blindBoxApi.findBlindBox(id);
    }
}
