/*
 * Implements app.callback.ComicContentApi by forwarding each call to a HomeApi proxy created once
 * from RetrofitHolder.retrofit. Arguments pass by position, so the HomeApi parameter order decides
 * which form field each value lands in, not the names used here.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Category;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.ComicContentApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class HomeService extends BaseModel implements ComicContentApi {

    public final HomeApi homeApi;

    public HomeService() {
        HomeApi api = RetrofitHolder.retrofit.create(HomeApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026(ApiUrl.Home::class.java)");
        homeApi = api;
    }

    /**
     * ps becomes the page field and pi the limit field. For example, fetchPage(2, 20) posts page=2
     * and limit=20.
     */
    @Override
    public Observable<Bean<Page>> fetchPage(int ps, int pi) {
        return homeApi.getFreeBooks(ps,pi);
    }

    @Override
    public Observable<Bean<List<Recommend>>> fetchRecommends(int plat) {
        return homeApi.getRecommend(plat);
    }

    @Override
    public Observable<Bean<List<Category>>> fetchCategories() {
        return homeApi.getCategories();
    }

    /**
     * Only id is null-checked. ps is sent as page and pi as limit.
     */
    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners(String id,
                                                      int ps, int pi) {
        Intrinsics.checkNotNullParameter(id, "id");
        return homeApi.getRecommendList(id, ps, pi);
    }

    /**
     * The int id is sent as the plat form field of home/banner.
     */
    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBannersByType(int id) {
        return homeApi.getBanners(id);
    }

    @Override
    public Observable<Bean<Page>> fetchPageDetail(int id,
                                             int page,
                                             int finish,
                                             int collect,
                                             int size,
                                             int orderStatus) {
        // The six values fill id, free, status, hot, page and limit in that order. So page lands
        // in free, finish in status, collect in hot, size in page and orderStatus in limit.
        return homeApi.getCategoryDetail(
                id,
                page,
                finish,
                collect,
                size,
                orderStatus
        );
    }
}
