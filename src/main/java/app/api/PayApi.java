package app.api;

import com.dravevel.comic.mvvm.model.bean.PayItem;
import com.dravevel.comic.mvvm.model.bean.PayResult;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * Payment endpoints. getOrderStatus has no parameters and relies on server-side state.
 */
public interface PayApi {

    /** 获取收银台 */
    @u1f93_2
    @u174f_2("order/desk")
    u1c6d<Bean<String>> getOrderDesk(@u1856("str") String payItemJson);

    /** 获取支付项列表 */
    @u1f93_2
    @u174f_2("pay/list")
    u1c6d<Bean<List<PayItem>>> getPayItems(@u1856("type") int type);

    /** 创建订单
     * @param comic_id  漫画id
     * @param pay_type  支付方式id
     */
    @u1f93_2
    @u174f_2("order/pay")
    u1c6d<Bean<String>> createOrder(@u1856("comic_id") String comic_id,
                                        @u1856("pay_type") int pay_type, @u1856("id") String id);
    /**
     * This is a path-only call.
     */
    @u174f_2("pay/orderStatus")
    u1c6d<Bean<PayResult>> getOrderStatus();
}
