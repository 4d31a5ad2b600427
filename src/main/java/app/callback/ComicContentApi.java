/*
 * Declares the comic content calls as RxJava Observables, each emitting a Bean that wraps banners,
 * categories, a Page or recommendations. Paging uses a page number and size where both are taken.
 */
package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Category;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface ComicContentApi {
    Observable<Bean<List<BannerInfo>>> fetchBanners(String tag, int page, int size);

    Observable<Bean<List<BannerInfo>>> fetchBannersByType(int type);

    Observable<Bean<List<Category>>> fetchCategories();

    Observable<Bean<Page>> fetchPage(int page, int size);

    /**
     * Adds four more int filters on top of page and size, all passed through unchanged.
     */
    Observable<Bean<Page>> fetchPageDetail(int page, int size, int actionId, int tabId, int direction, int price);

    Observable<Bean<List<Recommend>>> fetchRecommends(int page);
}
