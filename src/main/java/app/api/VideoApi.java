/*
 * Declares one form-encoded POST to welfare/video/list that sends page and limit and returns a
 * String payload.
 */
package app.api;

import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

public interface VideoApi {
    @FormUrlEncoded
    @POST("welfare/video/list")
    Observable<Bean<String>> listVideos(@Field("page") int page, @Field("limit") int size);
}
