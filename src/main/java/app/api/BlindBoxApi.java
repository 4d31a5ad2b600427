package app.api;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * Both calls carry FormUrlEncoded. sex is an int in both create and find.
 */
public interface BlindBoxApi {

    /** 创建盲盒
     * @param content 发表的内容
     * @param city 所在城市
     * @param wxid 微信号
     * @param sex 性别
     * @param age 年龄
     */
    @POST("blind_box/create")
    @FormUrlEncoded
    Observable<Bean<Object>> createBlindBox(@Field("age") int age, @Field("wxid") String wxid,
                                            @Field("city") String city, @Field("content") String content,
                                            @Field("sex") int sex);

    /**
     * Looks up a blind box filtered only by sex.
     */
    @POST("blind_box/find")
    @FormUrlEncoded
    Observable<Bean<BlindBoxBean>> findBlindBox(@Field("sex") int sex);
}
