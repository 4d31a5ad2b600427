package app.api;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

/**
 * Each method pairs a POST path with FormUrlEncoded, and its parameters are sent under the Field key
 * names, so renaming a Java parameter changes nothing on the wire.
 */
public interface AdApi {
    @FormUrlEncoded
    @POST("ad")
    Observable<Bean<List<AD>>> loadAds(@Field("id") String id);
}
