/*
 * Same shape as UserCallback, except that the Throwable arrives through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserInfoCallback2 {

    void onUserInfo(Bean<UserInfo> bean);
    void onError2(Throwable t);

}
