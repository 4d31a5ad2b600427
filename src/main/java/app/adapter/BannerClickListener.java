/*
 * Handles taps on a RecommendRankingAdapter row. It records the click with ClickTracker, then
 * passes the view, row binding, banner and bound position to the adapter's onItemClickListener.
 * When no listener is set, only the tracking happens.
 */
package app.adapter;

import android.view.View;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemTitleBinding;
import com.dravevel.comic.mvvm.model.bean.BannerInfo;
import app.track.ClickTracker;

public final class BannerClickListener implements View.OnClickListener {

    public final RecommendRankingAdapter adapter;

    public final BannerInfo banner;

    public final ItemTitleBinding binding;
    public final int position;

    public BannerClickListener(RecommendRankingAdapter recommendRankingAdapter, ItemTitleBinding itemTitleBinding, BannerInfo bannerInfo, int position) {
        this.adapter = recommendRankingAdapter;
        this.binding = itemTitleBinding;
        this.banner = bannerInfo;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        // The listener is read from the adapter at click time, not at construction, so one
        // assigned after binding still receives the click.
        BaseListAdapter.OnItemClickListener<ItemTitleBinding, BannerInfo> onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, this.binding, this.banner, this.position);
        }
    }
}
