/*
 * Declares four RxJava payment requests: pay items by int type, order submission and pay-URL
 * lookups that return Bean-wrapped strings, and a PayResult fetch with no parameters.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public interface PayApi {

    Observable<Bean<List<PayItem>>> fetchPayItems(int type);

    Observable<Bean<String>> submitOrder(String orderId, int payType, String payUrl);

    Observable<Bean<String>> fetchPayUrl(String payUrl);

    Observable<Bean<PayResult>> fetchPayResult();
}
