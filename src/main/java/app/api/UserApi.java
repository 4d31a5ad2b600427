/*
 * Declares the Retrofit endpoints for the user account: password, SMS, guest, third-party and
 * token logins, token refresh, setting and resetting a password, profile edits, binding and
 * unbinding, mobile change, membership usage and refund. Every login variant returns a Bean of
 * UserInfo, while most account changes return a Bean of Object. The Java parameter names do not
 * always match the keys: editProfile sends gender as sex, and bindThirdParty sends wxid as
 * weixin_id.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * The Field strings are the field names the server reads. Change them only together with the
 * server, not when renaming Java parameters.
 */
public interface UserApi {

    /** 设置头像 */
    @FormUrlEncoded
    @POST("my/upload_headpic")
    Observable<Bean<Object>> uploadAvatar(@Field("url") String url);

    /** 修改密码 */
    @FormUrlEncoded
    @POST("my/edit_password")
    Observable<Bean<Object>> editPassword(@Field("password") String password, @Field("verify") String verify);

    /** 三方登录
     * @param weixin_id 微信登录id
     * @param qq_id QQ登录id
     */
    @POST("login_sso")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginSso(@Field("weixin_id") String weixin_id, @Field("qq_id") String qq_id);

    /** 登出 */
    @POST("my/logout")
    @FormUrlEncoded
    Observable<Bean<Object>> logout(@Field("reason") String reason);

    /** 设置密码 */
    @POST("my/set_password")
    @FormUrlEncoded
    Observable<Bean<Object>> setPassword(@Field("password") String password);

    /** 密码登录 */
    @POST("login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> login(@Field("mobile") String mobile, @Field("password") String password);

    /** 请求短信验证码 */
    @POST("sms_code")
    @FormUrlEncoded
    Observable<Bean<Object>> requestSmsCode(@Field("mobile") String mobile, @Field("type") int type);

    /** 游客登录 */
    @POST("touris/login")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginAsGuest(@Field("ssid") String ssid);

    /**
     * Resets a password from the mobile number, the new password and the SMS code, without the my/
     * prefix that editPassword carries.
     */
    @POST("forget_password")
    @FormUrlEncoded
    Observable<Bean<Object>> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("verify") String verify);
    /** 编辑信息 */
    @POST("my/edit_info")
    @FormUrlEncoded
    Observable<Bean<Object>> editProfile(@Field("nickname") String nickname, @Field("sex") int gender, @Field("sign") String sign);
    /**
     * Logs in with the mobile number and the SMS code, using the same verify key as the password
     * calls.
     */
    @FormUrlEncoded
    @POST("login_sms")
    Observable<Bean<UserInfo>> loginWithSms(@Field("mobile") String mobile, @Field("verify") String verify);
    /**
     * Returns a Bean of String, unlike the login calls, which return UserInfo.
     */
    @FormUrlEncoded
    @POST("refresh_token")
    Observable<Bean<String>> refreshToken(@Field("token") String token);

    /**
     * This endpoint has only a path and no FormUrlEncoded or parameters, unlike the calls around it.
     */
    @POST("my/ref_user")
    Observable<Bean<UserInfo>> getReferralUser();
    /**
     * Posts the token to login_fast and, unlike refreshToken, receives a full UserInfo.
     */
    @POST("login_fast")
    @FormUrlEncoded
    Observable<Bean<UserInfo>> loginWithToken(@Field("token") String token);

    /**
     * Takes no arguments and has no FormUrlEncoded, as does getSafeInfo.
     */
    @POST("member/used")
    Observable<Bean<VipUseBean>> getVipUsage();
    /**
     * Uses the same weixin_id and qq_id keys as loginSso but returns only a Bean of Object.
     */
    @POST("my/bind_third_login")
    @FormUrlEncoded
    Observable<Bean<Object>> bindThirdParty(@Field("weixin_id") String wxid, @Field("qq_id") String qq_id);

    /**
     * Takes no arguments and returns the account's SafeInfo.
     */
    @POST("my/safe")
    Observable<Bean<SafeInfo>> getSafeInfo();
    /** 请求退款
     * @param contact 联系方式
     * @param content 原因
     */
    @POST("member/refund")
    @FormUrlEncoded
    Observable<Bean<Object>> requestRefund(@Field("contact") String contact,
                                        @Field("content") String content);

    /** 解绑 */
    @POST("my/unbind")
    @FormUrlEncoded
    Observable<Bean<Object>> unbindAccount(@Field("type") String type);
    /** 更换手机号 */
    @POST("my/replay_mobile")
    @FormUrlEncoded
    Observable<Bean<Object>> changeMobile(@Field("mobile") String mobile,
                                              @Field("verify") String verify);

}
