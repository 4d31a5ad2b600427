/*
 * Receives a Bean-wrapped FinishTaskBean, or a failure through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.melvitix.tools.bean.Bean;

public interface FinishTaskCallback {
    void onError2(Throwable e);

    void onFinishTask(Bean<FinishTaskBean> bean);
}
