package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

/**
 * User info and string results share one error path.
 */
public interface UserInfoCallback {
    void onError(Throwable e);

    void onStringResult(Bean<String> bean);

    void onUserInfo(Bean<UserInfo> bean);
}
