/*
 * Listener with three entry points: a Bean-wrapped BannerInfo list, a Bean-wrapped Page, and a
 * Throwable through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface BannerPageCallback {

    void onBanners(Bean<List<BannerInfo>> bean);

    void onPage(Bean<Page> bean);

    void onError2(Throwable t);

}
