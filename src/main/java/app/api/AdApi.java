package app.api;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * Each method pairs a u174f_2 path with u1f93_2, and its parameters are sent under the u1856 key
 * names, so renaming a Java parameter changes nothing on the wire.
 */
public interface AdApi {
    @u1f93_2
    @u174f_2("ad")
    u1c6d<Bean<List<AD>>> loadAds(@u1856("id") String id);
}
