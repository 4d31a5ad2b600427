/*
 * Receives a Bean-wrapped MyInfo, or a failure through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

public interface MyInfoCallback {
    void onError2(Throwable e);

    void onMyInfo(Bean<MyInfo> bean);
}
