package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Receives a Bean-wrapped UserInfo or a failure through onError2. onStringResult has an empty
 * default, so implementers override it only if they need it.
 */
public interface UserInfoCallback {
    void onError2(Throwable e);

    default void onStringResult(Bean<String> bean) {
    }

    void onUserInfo3(Bean<UserInfo> bean);
}
