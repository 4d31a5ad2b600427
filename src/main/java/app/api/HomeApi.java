/*
 * Declares the Retrofit endpoints for home and category content. Every call is a POST,
 * form-encoded when it carries fields, and returns an RxJava Observable of a Bean envelope.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Category;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface HomeApi {

    /**
     * The parameter is named pageIndex, but its value is sent as the plat form field.
     */
    @POST("home/banner")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getBanners(@Field("plat") int pageIndex);

    @POST("home/recommend")
    @FormUrlEncoded
    Observable<Bean<List<Recommend>>> getRecommend(@Field("plat") int plat);

    /**
     * The six fields go in the order id, free, status, hot, page and limit, and the parameter
     * named order fills hot. Callers match this purely by position.
     */
    @POST("comic/category_detail")
    @FormUrlEncoded
    Observable<Bean<Page>> getCategoryDetail(@Field("id") int id,
                                        @Field("free") int free,
                                        @Field("status") int status,
                                        @Field("hot") int order
            , @Field("page") int page,
                                        @Field("limit") int size);

    /**
     * 免费
     */
    @POST("free/book")
    @FormUrlEncoded
    Observable<Bean<Page>> getFreeBooks(@Field("page") int page,
                                   @Field("limit") int size);

    /**
     * 获取分类
     */
    @POST("comic/category")
    Observable<Bean<List<Category>>> getCategories();

    /**
     * The id is sent as a string field here, unlike the int id of the category detail call.
     */
    @POST("home/recommend_list")
    @FormUrlEncoded
    Observable<Bean<List<BannerInfo>>> getRecommendList(@Field("id") String id,
                                                   @Field("page") int pageIndex,
                                                   @Field("limit") int size);
}
