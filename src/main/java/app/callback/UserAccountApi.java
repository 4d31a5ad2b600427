/*
 * Declares the account calls as RxJava Observables that each emit a Bean. Login by password or SMS
 * code, registration and user lookups yield UserInfo; fetchToken yields a String; fetchSafeInfo
 * and fetchVipUse yield their own beans; the rest yield Object, where only the Bean itself carries
 * the outcome. VipUseViewModel calls fetchVipUse and submitContactMessage on its model of this
 * type.
 */
package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.SafeInfo;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

public interface UserAccountApi {
    Observable<Bean<Object>> bindPhone(String cityId);

    Observable<Bean<Object>> changePassword(String cityId, String newPassword);

    Observable<Bean<Object>> checkToken(String cityId);

    Observable<Bean<String>> fetchToken(String cityId);

    Observable<Bean<SafeInfo>> fetchSafeInfo();

    Observable<Bean<UserInfo>> fetchUserById(String id);

    Observable<Bean<UserInfo>> fetchUserInfo();

    /**
     * VipUseViewModel.fetchVipUse subscribes to this, and VipUseTimeCallback pushes each emitted
     * Bean into vipUseLiveData.
     */
    Observable<Bean<VipUseBean>> fetchVipUse();

    Observable<Bean<UserInfo>> loginWithPassword(String phone, String password);

    Observable<Bean<UserInfo>> loginWithSms(String phone, String code);

    Observable<Bean<UserInfo>> registerUser(String phone, String flags);

    Observable<Bean<Object>> reportContent(String text, int topicId, String senderId);

    Observable<Bean<Object>> rewardCoins(String hashcode, int version);

    Observable<Bean<Object>> submitFeedback(String phone, String code, String metaJson);

    Observable<Bean<Object>> unbindAccount(String name);

    Observable<Bean<Object>> updateAvatar(String text, String senderId);

    Observable<Bean<Object>> updateNickname(String text, String chatInfo);

    /**
     * VipUseViewModel.refund sends its contact and reason through this call, and
     * VipUseRefundCallback routes the reply to refundLiveData.
     */
    Observable<Bean<Object>> submitContactMessage(String contact, String content);

    Observable<Bean<Object>> verifyCode(String phone);
}
