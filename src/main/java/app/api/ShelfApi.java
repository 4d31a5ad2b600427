package app.api;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * Shelf endpoints. The batch unfollow sends its ids under the key word_ids, while the single-comic
 * calls use work_id.
 */
public interface ShelfApi {

    /**
     * 批量取消追漫
     * @param ids 漫画 id
     */
    @u1f93_2
    @u174f_2("comic/batch_unfollow")
    u1c6d<Bean<String>> unfollowComics(@u1856("word_ids") String ids);

    /**
     * 追漫
     * @param comicId 漫画id
     */
    @u1f93_2
    @u174f_2("comic/follow")
    u1c6d<Bean<String>> followComic(@u1856("work_id") String comicId);

    /**
     * 取消追漫
     * @param comicId 漫画id
     */
    @u1f93_2
    @u174f_2("comic/unfollow")
    u1c6d<Bean<String>> unfollowComic(@u1856("work_id") String comicId);

    /**
     * 获取漫画书架列表
     * @param page 页码
     * @param limit 每页显示的漫画数量
     */
    @u1f93_2
    @u174f_2("comic/my_comic")
    u1c6d<Bean<Page>> getFollowedComics(@u1856("page") int page, @u1856("limit") int limit);
}
