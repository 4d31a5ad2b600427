package app.api;

import com.melvitix.tools.bean.Bean;

import app.callback.StringPageService;
import app.ui.RetrofitHolder;
import app.ui.base.BaseModel;
import u1eac.u1f24.u1c6d;

/**
 * Lists videos page by page. The result is a raw string that the caller must parse.
 */
public final class VideoService extends BaseModel implements StringPageService {

    public final VideoApi api = RetrofitHolder.getInstance().create(VideoApi.class);

    @Override
    public u1c6d<Bean<String>> fetchStringPage(int page, int pageSize) {
        return api.listVideos(page, pageSize);
    }
}
