/*
 * Declares one RxJava request that takes a title string and emits a Bean-wrapped UserInfo.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface UserApi2 {

    Observable<Bean<UserInfo>> fetchUserInfo(String title);

}
