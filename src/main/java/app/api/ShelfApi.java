package app.api;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * Shelf endpoints. The batch unfollow sends its ids under the key word_ids, while the single-comic
 * calls use work_id.
 */
public interface ShelfApi {

    /**
     * 批量取消追漫
     * @param ids 漫画 id
     */
    @FormUrlEncoded
    @POST("comic/batch_unfollow")
    Observable<Bean<String>> unfollowComics(@Field("word_ids") String ids);

    /**
     * 追漫
     * @param comicId 漫画id
     */
    @FormUrlEncoded
    @POST("comic/follow")
    Observable<Bean<String>> followComic(@Field("work_id") String comicId);

    /**
     * 取消追漫
     * @param comicId 漫画id
     */
    @FormUrlEncoded
    @POST("comic/unfollow")
    Observable<Bean<String>> unfollowComic(@Field("work_id") String comicId);

    /**
     * 获取漫画书架列表
     * @param page 页码
     * @param limit 每页显示的漫画数量
     */
    @FormUrlEncoded
    @POST("comic/my_comic")
    Observable<Bean<Page>> getFollowedComics(@Field("page") int page, @Field("limit") int limit);
}
