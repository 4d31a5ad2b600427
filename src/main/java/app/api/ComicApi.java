/*
 * Declares the Retrofit endpoints for comic detail, chapter listing and reading, chapter purchase,
 * ad unlock, liked comics and search, each returning an Observable of the shared Bean wrapper.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * Each endpoint with parameters carries FormUrlEncoded; getLikedComics and getSearchRecommend carry only
 * a path.
 */
public interface ComicApi {
    /**
     * The chapter list arrives as a String inside the Bean, not as parsed objects, so any parsing
     * is left to the caller.
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_list")
    Observable<Bean<String>> getChapterList(@Field("work_id") String workId);

    @FormUrlEncoded
    @POST("watch_ad_unlock_chapter")
    Observable<Bean<Integer>> unlockChapterByAd(@Field("chapter_id") String chapterId, @Field("type") int type);

    @FormUrlEncoded
    @POST("comic/detail")
    Observable<Bean<Comic>> getComicDetail(@Field("work_id") String workId);

    /**
     * Needs both the work id and the chapter id; like the chapter list, it sits under the v/ path
     * and yields a String.
     */
    @FormUrlEncoded
    @POST("v/comic/chapter_detail")
    Observable<Bean<String>> getChapterDetail(@Field("work_id") String workId, 
                                           @Field("chapter_id") String chapterId);

    @POST("comic/like")
    Observable<Bean<List<Comic>>> getLikedComics();

    @FormUrlEncoded
    @POST("comic/chapter_buy")
    Observable<Bean<Object>> buyChapter(@Field("work_id") String workId, 
                                     @Field("chapter_id") String chapterId);

    @POST("search_recommend")
    Observable<Bean<List<BannerInfo>>> getSearchRecommend();

    /**
     * page and limit go out as given; the interface applies no default or bounds.
     */
    @FormUrlEncoded
    @POST("search")
    Observable<Bean<Page>> searchComics(@Field("value") String value,
                                     @Field("page") int page,
                                     @Field("limit") int limit);
}
