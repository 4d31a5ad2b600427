/*
 * Handles a banner tap by recording the click on the tapped view first, then passing the stored
 * BannerInfo to AdRouter for routing.
 */
package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import app.ad.AdRouter;
import app.track.ClickTracker;

public final class BannerClickListener2 implements View.OnClickListener {

    public final BannerInfo banner;

    public BannerClickListener2(BannerInfo banner) {
        this.banner = banner;
    }

    @Override public final void onClick(View v) {
        ClickTracker.trackClick(v);
        AdRouter.routeBanner(banner);
    }
}
