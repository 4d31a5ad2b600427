/*
 * Listener that receives a Bean-wrapped UserInfo, or a Throwable through onError.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface UserCallback {

    void onUserInfo(Bean<UserInfo> bean);

    void onError(Throwable t);

}
