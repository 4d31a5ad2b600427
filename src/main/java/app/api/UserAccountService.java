package app.api;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import app.callback.UserAccountApi;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts the User Retrofit endpoints to UserAccountApi. Most method names differ from the endpoint
 * they call, so read the delegate line for what goes over the network.
 */
public final class UserAccountService extends BaseModel implements UserAccountApi {

    public final UserApi userAccountApi;

    public UserAccountService() {
        UserApi api = BaseApplication.getRetrofit().create(UserApi.class);
        Intrinsics.ᱭ(api, "BaseApplication.getRetro\u2026(ApiUrl.User::class.java)");
        userAccountApi = api;
    }

    @Override
    public u1c6d<Bean<Object>> verifyCode(String url) {
        Intrinsics.ᾓ(url, "url");
        return userAccountApi.uploadAvatar(url);
    }

    @Override
    public u1c6d<Bean<Object>> changePassword(String password,
                                              String verify) {
        Intrinsics.ᾓ(password, "password");
        Intrinsics.ᾓ(verify, "verify");
        return userAccountApi.editPassword(password, verify);
    }

    @Override
    public u1c6d<Bean<UserInfo>> loginWithPassword(String username, String password) {
        return userAccountApi.loginSso(username, password);
    }

    @Override
    public u1c6d<Bean<Object>> bindPhone(String reason) {
        Intrinsics.ᾓ(reason, "reason");
        return userAccountApi.logout(reason);
    }

    @Override
    public u1c6d<Bean<Object>> checkToken(String password) {
        Intrinsics.ᾓ(password, "password");
        return userAccountApi.setPassword(password);
    }

    @Override
    public u1c6d<Bean<UserInfo>> loginWithSms(String mobile, String password) {
        Intrinsics.ᾓ(mobile, "mobile");
        Intrinsics.ᾓ(password, "password");
        return userAccountApi.login(mobile, password);
    }

    @Override
    public u1c6d<Bean<Object>> rewardCoins(String mobile,
                                           int smsCode) {
        Intrinsics.ᾓ(mobile, "mobile");
        return userAccountApi.requestSmsCode(mobile, smsCode);
    }

    @Override
    public u1c6d<Bean<Object>> submitFeedback(String mobile,
                                              String password,
                                              String verify) {
        Intrinsics.ᾓ(mobile, "mobile");
        Intrinsics.ᾓ(password, "password");
        Intrinsics.ᾓ(verify, "verify");
        return userAccountApi.resetPassword(mobile, password, verify);
    }

    @Override
    public u1c6d<Bean<Object>> reportContent(String nickname,
                                             int i,
                                             String sign) {
        Intrinsics.ᾓ(nickname, "nickname");
        Intrinsics.ᾓ(sign, "sign");
        return userAccountApi.editProfile(nickname, i, sign);
    }

    @Override
    public u1c6d<Bean<UserInfo>> registerUser(String mobile, String verify) {
        Intrinsics.ᾓ(mobile, "mobile");
        Intrinsics.ᾓ(verify, "verify");
        return userAccountApi.loginWithSms(mobile, verify);
    }

    @Override
    public u1c6d<Bean<String>> fetchToken(String token) {
        Intrinsics.ᾓ(token, "token");
        return userAccountApi.refreshToken(token);
    }

    @Override
    public u1c6d<Bean<UserInfo>> fetchUserInfo() {
        return userAccountApi.getReferralUser();
    }

    @Override
    public u1c6d<Bean<UserInfo>> fetchUserById(String token) {
        Intrinsics.ᾓ(token, "token");
        return userAccountApi.loginWithToken(token);
    }

    @Override
    public u1c6d<Bean<VipUseBean>> fetchVipUse() {
        return userAccountApi.getVipUsage();
    }

    @Override
    public u1c6d<Bean<Object>> updateNickname(String thirdName, String from) {
        return userAccountApi.bindThirdParty(thirdName, from);
    }

    @Override
    public u1c6d<Bean<SafeInfo>> fetchSafeInfo() {
        return userAccountApi.getSafeInfo();
    }

    @Override
    public u1c6d<Bean<Object>> submitContactMessage(String contact, String content) {
        Intrinsics.ᾓ(contact, "contact");
        Intrinsics.ᾓ(content, "content");
        return userAccountApi.postContactMessage(contact, content);
    }

    @Override
    public u1c6d<Bean<Object>> unbindAccount(String type) {
        Intrinsics.ᾓ(type, "type");
        return userAccountApi.unbindAccount(type);
    }

    @Override
    public u1c6d<Bean<Object>> updateAvatar(String mobile, String verify) {
        Intrinsics.ᾓ(mobile, "mobile");
        Intrinsics.ᾓ(verify, "verify");
        return userAccountApi.changeMobile(mobile, verify);
    }
}
