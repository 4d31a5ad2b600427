/*
 * Payment listener: a Bean-wrapped list of PayItem, a PayResult, and two String results from
 * onPayOrder and onPayUrl, with failures through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface PayCallback {
    void onError2(Throwable e);

    void onPayItems(Bean<List<PayItem>> bean);

    void onPayOrder(Bean<String> bean);

    void onPayResult(Bean<PayResult> bean);

    void onPayUrl(Bean<String> bean);
}
