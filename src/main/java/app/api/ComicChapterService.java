package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import app.callback.ComicSource;
import app.ui.RetrofitHolder;
import app.ui.base.BaseModel;
import u1eac.u1f24.u1c6d;

/**
 * Adapts ComicApi to ComicSource. The interface method names do not match the endpoints, so the
 * mapping is listed on each method.
 */
public final class ComicChapterService extends BaseModel implements ComicSource {
    /**
     * The instance is created once per service object from the shared RetrofitHolder.
     */
    public final ComicApi api = RetrofitHolder.getInstance().create(ComicApi.class);

    /**
     * Returns the raw chapter-list response string for the work.
     */
    @Override
    public u1c6d<Bean<String>> fetchTitle(String work_id) {
        return api.getChapterList(work_id);
    }

    /**
     * Unlocks a chapter by ad. The Integer comes straight from that endpoint.
     */
    @Override
    public u1c6d<Bean<Integer>> fetchCount(String chapter_id, int type) {
        return api.unlockChapterByAd(chapter_id, type);
    }

    @Override
    public u1c6d<Bean<Comic>> fetchComic(String work_id) {
        return api.getComicDetail(work_id);
    }

    /**
     * Returns the chapter detail for the given work and chapter as a string.
     */
    @Override
    public u1c6d<Bean<String>> fetchValue(String work_id, String chapter_id) {
        return api.getChapterDetail(work_id, chapter_id);
    }

    @Override
    public u1c6d<Bean<List<Comic>>> fetchComics() {
        return api.getLikedComics();
    }

    /**
     * Search recommendations are delivered as BannerInfo items.
     */
    @Override
    public u1c6d<Bean<List<BannerInfo>>> fetchBanners() {
        return api.getSearchRecommend();
    }

    @Override
    public u1c6d<Bean<Page>> fetchPage(String value, int page, int limit) {
        return api.searchComics(value, page, limit);
    }
}
