/*
 * Home screen listener: Bean-wrapped lists of BannerInfo and Recommend arrive separately, and
 * failures come through onError.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface HomeCallback {
    void onBanners(Bean<List<BannerInfo>> bean);

    void onError(Throwable e);

    void onRecommends(Bean<List<Recommend>> bean);
}
