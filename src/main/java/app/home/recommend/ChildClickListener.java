/*
 * Forwards a click on one grid child to its adapter's item-click listener, handing over the
 * binding, banner and position captured when this listener was built.
 */
package app.home.recommend;

import android.view.View;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookListItemBinding2;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

public final class ChildClickListener implements View.OnClickListener {
    public final RecommendGridHolder.ChildTwoAdapter adapter;
    public final BookListItemBinding2 binding;
    public final BannerInfo bannerInfo;
    public final int position;

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // The listener is read from the adapter when the click happens, so one set or cleared
        // after binding is honoured; with none set, only the click tracking runs.
        BaseListAdapter.OnItemClickListener<BookListItemBinding2, BannerInfo> itemClickListener = adapter.onItemClickListener;
        if (itemClickListener == null) {
            return;
        }
        itemClickListener.onItemClick(view, binding, bannerInfo, position);
    }

    public ChildClickListener(RecommendGridHolder.ChildTwoAdapter adapter, BookListItemBinding2 binding, BannerInfo bannerInfo, int position) {
        this.adapter = adapter;
        this.binding = binding;
        this.bannerInfo = bannerInfo;
        this.position = position;
    }
}
