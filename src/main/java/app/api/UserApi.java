package app.api;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * The u1856 strings are the field names the server reads. Change them only together with the
 * server, not when renaming Java parameters.
 */
public interface UserApi {

    /** 设置头像 */
    @u1f93_2
    @u174f_2("my/upload_headpic")
    u1c6d<Bean<Object>> uploadAvatar(@u1856("url") String url);

    /** 修改密码 */
    @u1f93_2
    @u174f_2("my/edit_password")
    u1c6d<Bean<Object>> editPassword(@u1856("password") String password, @u1856("verify") String verify);

    /** 三方登录
     * @param weixin_id 微信登录id
     * @param qq_id QQ登录id
     */
    @u174f_2("login_sso")
    @u1f93_2
    u1c6d<Bean<UserInfo>> loginSso(@u1856("weixin_id") String weixin_id, @u1856("qq_id") String qq_id);

    /** 登出 */
    @u174f_2("my/logout")
    @u1f93_2
    u1c6d<Bean<Object>> logout(@u1856("reason") String reason);

    /** 设置密码 */
    @u174f_2("my/set_password")
    @u1f93_2
    u1c6d<Bean<Object>> setPassword(@u1856("password") String password);

    /** 密码登录 */
    @u174f_2("login")
    @u1f93_2
    u1c6d<Bean<UserInfo>> login(@u1856("mobile") String mobile, @u1856("password") String password);

    /** 请求短信验证码 */
    @u174f_2("sms_code")
    @u1f93_2
    u1c6d<Bean<Object>> requestSmsCode(@u1856("mobile") String mobile, @u1856("type") int type);

    /** 游客登录 */
    @u174f_2("touris/login")
    @u1f93_2
    u1c6d<Bean<UserInfo>> loginAsGuest(@u1856("ssid") String ssid);

    /**
     * The reset call sends mobile, the new password and the verify code together. The verify code
     * is the one requested through requestSmsCode.
     */
    @u174f_2("forget_password")
    @u1f93_2
    u1c6d<Bean<Object>> resetPassword(@u1856("mobile") String mobile, @u1856("password") String password, @u1856("verify") String verify);
    /** 编辑信息 */
    @u174f_2("my/edit_info")
    @u1f93_2
    u1c6d<Bean<Object>> editProfile(@u1856("nickname") String nickname, @u1856("sex") int gender, @u1856("sign") String sign);
    /**
     * The verify value is the code requested through requestSmsCode for the same mobile.
     */
    @u1f93_2
    @u174f_2("login_sms")
    u1c6d<Bean<UserInfo>> loginWithSms(@u1856("mobile") String mobile, @u1856("verify") String verify);
    /**
     * The server replies with the new token as a plain string inside Bean.
     */
    @u1f93_2
    @u174f_2("refresh_token")
    u1c6d<Bean<String>> refreshToken(@u1856("token") String token);

    /**
     * This endpoint has only a path and no u1f93_2 or parameters, unlike the calls around it.
     */
    @u174f_2("my/ref_user")
    u1c6d<Bean<UserInfo>> getReferralUser();
    @u174f_2("login_fast")
    @u1f93_2
    u1c6d<Bean<UserInfo>> loginWithToken(@u1856("token") String token);

    /**
     * This is a parameterless path-only call, like getReferralUser and getSafeInfo.
     */
    @u174f_2("member/used")
    u1c6d<Bean<VipUseBean>> getVipUsage();
    /**
     * Both ids are sent on every call, so a caller binding one platform still supplies a value for
     * the other key.
     */
    @u174f_2("my/bind_third_login")
    @u1f93_2
    u1c6d<Bean<Object>> bindThirdParty(@u1856("weixin_id") String wxid, @u1856("qq_id") String qq_id);

    /**
     * This is a path-only call with no parameters.
     */
    @u174f_2("my/safe")
    u1c6d<Bean<SafeInfo>> getSafeInfo();
    /** 请求退款
     * @param contact 联系方式
     * @param content 原因
     */
    @u174f_2("member/refund")
    @u1f93_2
    u1c6d<Bean<Object>> requestRefund(@u1856("contact") String contact,
                                        @u1856("content") String content);

    /** 解绑 */
    @u174f_2("my/unbind")
    @u1f93_2
    u1c6d<Bean<Object>> unbindAccount(@u1856("type") String type);
    /** 更换手机号 */
    @u174f_2("my/replay_mobile")
    @u1f93_2
    u1c6d<Bean<Object>> changeMobile(@u1856("mobile") String mobile,
                                              @u1856("verify") String verify);

}
