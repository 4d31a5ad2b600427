/*
 * Implements app.callback.UserApi2 with one call that forwards ssis to the proxy's loginAsGuest.
 * It uses its own proxy of app.api.UserApi, separate from the one in UserAccountService.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import app.callback.UserApi2;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class UserService extends BaseModel implements UserApi2 {

    public final UserApi userApi;

    public UserService() {
        UserApi api = RetrofitHolder.retrofit.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026(ApiUrl.User::class.java)");
        userApi = api;
    }

    /**
     * ssis must be non-null and is passed on unchanged.
     */
    @Override
    public Observable<Bean<UserInfo>> fetchUserInfo(String ssis) {
        Intrinsics.checkNotNullParameter(ssis, "ssis");
        return userApi.loginAsGuest(ssis);
    }
}
