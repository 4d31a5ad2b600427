/*
 * Listener that takes a Bean wrapping a BannerInfo list, or a Throwable through onError.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerCallback {

    void onBanners(Bean<List<BannerInfo>> bean);

    void onError(Throwable t);

}
