package app.callback;

import com.dravevel.comic.mvvm.model.bean.VipUseBean;
import com.melvitix.tools.bean.Bean;

/**
 * View contract for VipUseViewModel: its LiveData observers call onVipUse and onRefund, and its
 * request callbacks call onError.
 */
public interface VipUseCallback {
    void onError(Throwable e);

    void onRefund(Bean<Object> bean);

    void onVipUse(Bean<VipUseBean> bean);
}
