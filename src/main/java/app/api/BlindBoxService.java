package app.api;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import app.callback.BlindBoxApi;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts the blind-box endpoints to the BlindBoxApi callback contract.
 */
public final class BlindBoxService extends BaseModel implements BlindBoxApi {

    public final app.api.BlindBoxApi blindBoxApi;

    public BlindBoxService() {
        app.api.BlindBoxApi api = BaseApplication.getRetrofit().create(app.api.BlindBoxApi.class);
        Intrinsics.ᱭ(api, "BaseApplication.getRetro\u2026Url.BlindBox::class.java)");
        blindBoxApi = api;
    }

    @Override
    public u1c6d<Bean<Object>> drawBlindBox(int id, String wechat
            , String city, String content, int num) {
        Intrinsics.ᾓ(wechat, "wechat");
        Intrinsics.ᾓ(city, "city");
        Intrinsics.ᾓ(content, "content");
        return blindBoxApi.createBlindBox(id, wechat, city, content, num);
    }

    @Override
    public u1c6d<Bean<BlindBoxBean>> fetchBlindBoxInfo(int id) {
        return blindBoxApi.findBlindBox(id);
    }
}
