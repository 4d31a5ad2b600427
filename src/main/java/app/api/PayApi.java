/*
 * Declares the Retrofit endpoints for the checkout desk, pay item lists, order creation and order
 * status. getOrderDesk sends one caller-built string under the str key.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

public interface PayApi {

    /** 获取收银台 */
    @FormUrlEncoded
    @POST("order/desk")
    Observable<Bean<String>> getOrderDesk(@Field("str") String payItemJson);

    /** 获取支付项列表 */
    @FormUrlEncoded
    @POST("pay/list")
    Observable<Bean<List<PayItem>>> getPayItems(@Field("type") int type);

    /** 创建订单
     * @param comic_id  漫画id
     * @param pay_type  支付方式id
     */
    @FormUrlEncoded
    @POST("order/pay")
    Observable<Bean<String>> createOrder(@Field("comic_id") String comic_id,
                                        @Field("pay_type") int pay_type, @Field("id") String id);
    /**
     * Takes no arguments and, unlike the other calls here, has no FormUrlEncoded, so no form
     * fields are sent.
     */
    @POST("pay/orderStatus")
    Observable<Bean<PayResult>> getOrderStatus();
}
