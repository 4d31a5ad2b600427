package app.api;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.PayApi;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts the Retrofit Pay endpoints to the PayApi callback contract.
 */
public final class PayService extends BaseModel implements PayApi {

    public final app.api.PayApi payApi;

    public PayService() {
        app.api.PayApi api = BaseApplication.getRetrofit().create(app.api.PayApi.class);
        Intrinsics.ᱭ(api, "BaseApplication.getRetro\u2026).create(Pay::class.java)");
        payApi = api;
    }

    @Override
    public u1c6d<Bean<String>> fetchPayUrl(String str) {
        Intrinsics.ᾓ(str, "str");
        return payApi.getOrderDesk( str);
    }

    @Override
    public u1c6d<Bean<List<PayItem>>> fetchPayItems(int id) {
        return payApi.getPayItems(id);
    }

    @Override
    public u1c6d<Bean<String>> submitOrder(String mobile, int pairedGoodsId,
                                           String commodityId) {
        Intrinsics.ᾓ(commodityId, "commodityId");
        return payApi.createOrder(mobile, pairedGoodsId, commodityId);
    }

    @Override
    public u1c6d<Bean<PayResult>> fetchPayResult() {
        return payApi.getOrderStatus();
    }
}
