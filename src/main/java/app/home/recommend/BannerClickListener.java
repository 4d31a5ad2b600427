/*
 * Handles a tap on one card in a recommend child list: it records the click with ClickTracker,
 * then passes the view, the card's binding, its BannerInfo and its position to the adapter's
 * item-click listener.
 */
package app.home.recommend;

import android.view.View;

import app.track.ClickTracker;
import app.ui.binding2.BookCardBinding;
import app.ui.base.BaseListAdapter;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;

public final class BannerClickListener implements View.OnClickListener {

    public final RecommendItem.ChildAdapter adapter;

    public final BookCardBinding holder;

    public final BannerInfo bannerInfo;

    public final int position;

    public BannerClickListener(RecommendItem.ChildAdapter adapter, BookCardBinding holder, BannerInfo bannerInfo, int i2) {
        this.adapter = adapter;
        this.holder = holder;
        this.bannerInfo = bannerInfo;
        this.position = i2;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read from the adapter when the tap happens, not when this object is
        // built, so a listener set or cleared later still takes effect; if it is null, the tap is
        // only tracked.
        BaseListAdapter.OnItemClickListener<BookCardBinding, BannerInfo> onItemClickListener = adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, holder, bannerInfo, position);
        }
    }
}
