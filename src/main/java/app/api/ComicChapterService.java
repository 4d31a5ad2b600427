/*
 * Serves the app.callback.ComicApi contract by handing each call straight to a Retrofit proxy of
 * ComicApi, with no caching, retries or mapping of results.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import io.reactivex.Observable;

/**
 * Adapts ComicApi to the app.callback.ComicApi contract. The interface method names do not match
 * the endpoints, so the mapping is listed on each method.
 */
public final class ComicChapterService extends BaseModel implements app.callback.ComicApi {
    /**
     * The proxy is built from the shared RetrofitHolder instance when this service is constructed.
     */
    public final ComicApi api = RetrofitHolder.retrofit.create(ComicApi.class);

    /**
     * Maps to getChapterList.
     */
    @Override
    public Observable<Bean<String>> fetchTitle(String work_id) {
        return api.getChapterList(work_id);
    }

    /**
     * Maps to unlockChapterByAd, passing type through unchanged.
     */
    @Override
    public Observable<Bean<Integer>> fetchCount(String chapter_id, int type) {
        return api.unlockChapterByAd(chapter_id, type);
    }

    @Override
    public Observable<Bean<Comic>> fetchComic(String work_id) {
        return api.getComicDetail(work_id);
    }

    /**
     * Maps to getChapterDetail; the argument order is work id, then chapter id.
     */
    @Override
    public Observable<Bean<String>> fetchValue(String work_id, String chapter_id) {
        return api.getChapterDetail(work_id, chapter_id);
    }

    /**
     * Maps to getLikedComics.
     */
    @Override
    public Observable<Bean<List<Comic>>> fetchComics() {
        return api.getLikedComics();
    }

    /**
     * Maps to getSearchRecommend.
     */
    @Override
    public Observable<Bean<List<BannerInfo>>> fetchBanners() {
        return api.getSearchRecommend();
    }

    /**
     * Maps to searchComics.
     */
    @Override
    public Observable<Bean<Page>> fetchPage(String value, int page, int limit) {
        return api.searchComics(value, page, limit);
    }
}
