package app.api;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.callback.UserApi2;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts the guest-login endpoint to the UserApi2 callback contract.
 */
public final class UserService extends BaseModel implements UserApi2 {

    public final UserApi userApi;

    public UserService() {
        UserApi api = BaseApplication.getRetrofit().create(UserApi.class);
        Intrinsics.ᱭ(api, "BaseApplication.getRetro\u2026(ApiUrl.User::class.java)");
        userApi = api;
    }

    @Override
    public u1c6d<Bean<UserInfo>> fetchUserInfo(String ssis) {
        Intrinsics.ᾓ(ssis, "ssis");
        return userApi.loginAsGuest(ssis);
    }
}
