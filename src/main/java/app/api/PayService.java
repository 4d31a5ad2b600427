/*
 * Implements app.callback.PayApi by forwarding each call to a Retrofit proxy of app.api.PayApi,
 * built once from the shared RetrofitHolder.retrofit.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.PayApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class PayService extends BaseModel implements PayApi {

    public final app.api.PayApi payApi;

    public PayService() {
        app.api.PayApi api = RetrofitHolder.retrofit.create(app.api.PayApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026).create(Pay::class.java)");
        payApi = api;
    }

    /**
     * str must be non-null and goes to the proxy's getOrderDesk unchanged.
     */
    @Override
    public Observable<Bean<String>> fetchPayUrl(String str) {
        Intrinsics.checkNotNullParameter(str, "str");
        return payApi.getOrderDesk( str);
    }

    @Override
    public Observable<Bean<List<PayItem>>> fetchPayItems(int id) {
        return payApi.getPayItems(id);
    }

    /**
     * Only commodityId is checked. mobile may be null, and pairedGoodsId passes as given.
     */
    @Override
    public Observable<Bean<String>> submitOrder(String mobile, int pairedGoodsId,
                                           String commodityId) {
        Intrinsics.checkNotNullParameter(commodityId, "commodityId");
        return payApi.createOrder(mobile, pairedGoodsId, commodityId);
    }

    /**
     * No order key is passed, so the call carries none of the values sent by submitOrder.
     */
    @Override
    public Observable<Bean<PayResult>> fetchPayResult() {
        return payApi.getOrderStatus();
    }
}
