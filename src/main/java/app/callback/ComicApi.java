/*
 * Declares seven RxJava requests, and each emits a Bean-wrapped result: strings, an Integer count,
 * a Comic, Comic and BannerInfo lists, and a Page.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public interface ComicApi {

    Observable<Bean<String>> fetchTitle(String channel);

    Observable<Bean<Integer>> fetchCount(String keywords, int type);

    Observable<Bean<Comic>> fetchComic(String comicId);

    Observable<Bean<String>> fetchValue(String comicId, String urls);

    Observable<Bean<List<Comic>>> fetchComics();

    Observable<Bean<List<BannerInfo>>> fetchBanners();

    /**
     * Only this call takes the integer page and delay arguments; the interface fixes no unit for
     * delay.
     */
    Observable<Bean<Page>> fetchPage(String category, int page, int delay);

}
