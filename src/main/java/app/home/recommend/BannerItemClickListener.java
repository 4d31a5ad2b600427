/*
 * Routes a tap on a banner page to AdRouter with the BannerInfo at the tapped index, reading the
 * Recommend's list at click time.
 */
package app.home.recommend;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.dravevel.comic.mvvm.model.bean.Recommend;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.ad.AdRouter;

public final class BannerItemClickListener implements Banner.OnItemClickListener {
    public final Recommend data;

    public BannerItemClickListener(Recommend data) {
        this.data = data;
    }

    @Override
    public void onItemClick(View view, int i) {
        List<BannerInfo> list = this.data.getList();
        // A null list makes the tap do nothing; the index is used unchanged, so it has to line up
        // with the images given to the Banner.
        if (list != null) {
            AdRouter.routeBanner(list.get(i));
        }
    }
}
