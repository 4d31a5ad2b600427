package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * Each endpoint with parameters carries u1f93_2; getLikedComics and getSearchRecommend carry only
 * a path.
 */
public interface ComicApi {
    /**
     * The chapter list is returned as a string, so the caller has to parse it.
     */
    @u1f93_2
    @u174f_2("v/comic/chapter_list")
    u1c6d<Bean<String>> getChapterList(@u1856("work_id") String workId);

    /**
     * The Integer result and the meaning of type are whatever the server defines for an ad unlock.
     */
    @u1f93_2
    @u174f_2("watch_ad_unlock_chapter")
    u1c6d<Bean<Integer>> unlockChapterByAd(@u1856("chapter_id") String chapterId, @u1856("type") int type);

    @u1f93_2
    @u174f_2("comic/detail")
    u1c6d<Bean<Comic>> getComicDetail(@u1856("work_id") String workId);

    /**
     * Both work_id and chapter_id are required to identify one chapter.
     */
    @u1f93_2
    @u174f_2("v/comic/chapter_detail")
    u1c6d<Bean<String>> getChapterDetail(@u1856("work_id") String workId, 
                                           @u1856("chapter_id") String chapterId);

    @u174f_2("comic/like")
    u1c6d<Bean<List<Comic>>> getLikedComics();

    @u1f93_2
    @u174f_2("comic/chapter_buy")
    u1c6d<Bean<Object>> buyChapter(@u1856("work_id") String workId, 
                                     @u1856("chapter_id") String chapterId);

    @u174f_2("search_recommend")
    u1c6d<Bean<List<BannerInfo>>> getSearchRecommend();

    /**
     * The page and limit values are forwarded unchanged with no range check.
     */
    @u1f93_2
    @u174f_2("search")
    u1c6d<Bean<Page>> searchComics(@u1856("value") String value,
                                     @u1856("page") int page,
                                     @u1856("limit") int limit);
}
