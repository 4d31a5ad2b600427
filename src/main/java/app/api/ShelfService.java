/*
 * Serves the ReaderApi contract by forwarding each call to a ShelfApi Retrofit proxy for
 * following, unfollowing and listing followed comics.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import app.callback.ReaderApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import io.reactivex.Observable;

public final class ShelfService extends BaseModel implements ReaderApi {
    public final ShelfApi api = RetrofitHolder.retrofit.create(ShelfApi.class);

    /**
     * Forwards to unfollowComics, so the id string is sent as word_ids to the batch unfollow
     * endpoint.
     */
    @Override
    public Observable<Bean<String>> fetchChapterUrl(String id) {
        return api.unfollowComics(id);
    }

    /**
     * Forwards to followComic.
     */
    @Override
    public Observable<Bean<String>> fetchChapterKey(String book_id) {
        return api.followComic(book_id);
    }

    /**
     * Forwards to unfollowComic.
     */
    @Override
    public Observable<Bean<String>> fetchChapterToken(String book_id) {
        return api.unfollowComic(book_id);
    }

    @Override
    public Observable<Bean<Page>> fetchPageImage(int page, int limit) {
        return api.getFollowedComics(page, limit);
    }
}
