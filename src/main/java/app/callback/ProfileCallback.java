/*
 * Listener that receives a Bean-wrapped UserInfo, or a Throwable through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

public interface ProfileCallback {

    void onUserInfo2(Bean<UserInfo> bean);

    void onError2(Throwable t);

}
