/*
 * Implements app.callback.UserAccountApi over a proxy of the same-package UserApi interface,
 * created once in the constructor. Most methods forward to a proxy method with a different name,
 * for instance verifyCode to uploadAvatar and bindPhone to logout. When editing either interface,
 * follow the call in each body rather than the method names. Reference parameters are null-checked
 * before forwarding unless a comment says otherwise.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import app.callback.UserAccountApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class UserAccountService extends BaseModel implements UserAccountApi {

    /**
     * Proxy of app.api.UserApi, the same interface UserService builds its own separate proxy from.
     */
    public final UserApi userAccountApi;

    public UserAccountService() {
        UserApi api = RetrofitHolder.retrofit.create(UserApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026(ApiUrl.User::class.java)");
        userAccountApi = api;
    }

    @Override
    public Observable<Bean<Object>> verifyCode(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        return userAccountApi.uploadAvatar(url);
    }

    @Override
    public Observable<Bean<Object>> changePassword(String password,
                                              String verify) {
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return userAccountApi.editPassword(password, verify);
    }

    /**
     * Neither username nor password is null-checked, so nulls reach loginSso as given.
     */
    @Override
    public Observable<Bean<UserInfo>> loginWithPassword(String username, String password) {
        return userAccountApi.loginSso(username, password);
    }

    /**
     * The reason string goes to the proxy's logout method.
     */
    @Override
    public Observable<Bean<Object>> bindPhone(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        return userAccountApi.logout(reason);
    }

    /**
     * The single password goes to setPassword.
     */
    @Override
    public Observable<Bean<Object>> checkToken(String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        return userAccountApi.setPassword(password);
    }

    /**
     * mobile and password go to the proxy's login method, not its loginWithSms.
     */
    @Override
    public Observable<Bean<UserInfo>> loginWithSms(String mobile, String password) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        return userAccountApi.login(mobile, password);
    }

    /**
     * mobile is checked. The int smsCode passes to requestSmsCode with no range check.
     */
    @Override
    public Observable<Bean<Object>> rewardCoins(String mobile,
                                           int smsCode) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        return userAccountApi.requestSmsCode(mobile, smsCode);
    }

    /**
     * Forwards all three checked strings to resetPassword in the same order.
     */
    @Override
    public Observable<Bean<Object>> submitFeedback(String mobile,
                                              String password,
                                              String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return userAccountApi.resetPassword(mobile, password, verify);
    }

    /**
     * nickname and sign are checked. The int i sits between them as editProfile's second argument.
     */
    @Override
    public Observable<Bean<Object>> reportContent(String nickname,
                                             int i,
                                             String sign) {
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(sign, "sign");
        return userAccountApi.editProfile(nickname, i, sign);
    }

    /**
     * Forwards mobile and verify to the proxy's loginWithSms and returns its UserInfo envelope.
     */
    @Override
    public Observable<Bean<UserInfo>> registerUser(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return userAccountApi.loginWithSms(mobile, verify);
    }

    /**
     * The token goes to refreshToken, whose envelope carries a plain String.
     */
    @Override
    public Observable<Bean<String>> fetchToken(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return userAccountApi.refreshToken(token);
    }

    /**
     * Forwards to getReferralUser with no arguments.
     */
    @Override
    public Observable<Bean<UserInfo>> fetchUserInfo() {
        return userAccountApi.getReferralUser();
    }

    /**
     * The token goes to loginWithToken.
     */
    @Override
    public Observable<Bean<UserInfo>> fetchUserById(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        return userAccountApi.loginWithToken(token);
    }

    @Override
    public Observable<Bean<VipUseBean>> fetchVipUse() {
        return userAccountApi.getVipUsage();
    }

    /**
     * Neither thirdName nor from is checked before bindThirdParty, so either may be null.
     */
    @Override
    public Observable<Bean<Object>> updateNickname(String thirdName, String from) {
        return userAccountApi.bindThirdParty(thirdName, from);
    }

    @Override
    public Observable<Bean<SafeInfo>> fetchSafeInfo() {
        return userAccountApi.getSafeInfo();
    }

    /**
     * contact and content go to requestRefund.
     */
    @Override
    public Observable<Bean<Object>> submitContactMessage(String contact, String content) {
        Intrinsics.checkNotNullParameter(contact, "contact");
        Intrinsics.checkNotNullParameter(content, "content");
        return userAccountApi.requestRefund(contact, content);
    }

    @Override
    public Observable<Bean<Object>> unbindAccount(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return userAccountApi.unbindAccount(type);
    }

    /**
     * mobile and verify go to changeMobile.
     */
    @Override
    public Observable<Bean<Object>> updateAvatar(String mobile, String verify) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(verify, "verify");
        return userAccountApi.changeMobile(mobile, verify);
    }
}
