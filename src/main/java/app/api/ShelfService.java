package app.api;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import app.callback.ReaderApi;
import app.ui.RetrofitHolder;
import app.ui.base.BaseModel;
import u1eac.u1f24.u1c6d;

/**
 * Adapts ShelfApi to ReaderApi. Despite the chapter-related names, every method here performs a
 * shelf follow action.
 */
public final class ShelfService extends BaseModel implements ReaderApi {
    public final ShelfApi api = RetrofitHolder.getInstance().create(ShelfApi.class);

    @Override
    public u1c6d<Bean<String>> fetchChapterUrl(String id) {
        return api.unfollowComics(id);
    }

    @Override
    public u1c6d<Bean<String>> fetchChapterKey(String book_id) {
        return api.followComic(book_id);
    }

    @Override
    public u1c6d<Bean<String>> fetchChapterToken(String book_id) {
        return api.unfollowComic(book_id);
    }

    /**
     * Returns one page of the followed-comics shelf.
     */
    @Override
    public u1c6d<Bean<Page>> fetchPageImage(int page, int limit) {
        return api.getFollowedComics(page, limit);
    }
}
