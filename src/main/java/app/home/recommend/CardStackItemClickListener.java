/*
 * Sends the tapped card to AdRouter by indexing the captured list directly with the Banner's
 * position.
 */
package app.home.recommend;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import com.melvitix.tools.widget.banner.Banner;

import java.util.List;

import app.ad.AdRouter;

public final class CardStackItemClickListener implements Banner.OnItemClickListener {
    public final List banners;

    public CardStackItemClickListener(List banners) {
        this.banners = banners;
    }

    @Override
    public void onItemClick(View view, int i) {
        // RecommendCardStackItem passes its rotated list, so index 0 holds the entry that was
        // originally second.
        AdRouter.routeBanner((BannerInfo) this.banners.get(i));
    }
}
