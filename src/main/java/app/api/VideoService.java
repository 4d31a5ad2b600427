/*
 * Serves the StringPageService contract by passing page and pageSize straight to
 * VideoApi.listVideos through a Retrofit proxy built from the shared RetrofitHolder instance.
 */
package app.api;

import com.melvitix.tools.bean.Bean;

import app.callback.StringPageService;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import io.reactivex.Observable;

public final class VideoService extends BaseModel implements StringPageService {

    public final VideoApi api = RetrofitHolder.retrofit.create(VideoApi.class);

    @Override
    public Observable<Bean<String>> fetchStringPage(int page, int pageSize) {
        return api.listVideos(page, pageSize);
    }
}
