/*
 * Forwards a click on a child item view to the owning ChildAdapter's item listener, passing the
 * holder, item and position captured at construction, after recording the click with ClickTracker.
 */
package app.home.recommend;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.BannerInfo;

import app.ui.binding2.TagItemBinding2;
import app.ui.base.BaseListAdapter;

public final class BindingClickListener implements View.OnClickListener {
    public final RecommendItemAlt.ChildAdapter adapter;
    public final TagItemBinding2 holder;
    public final BannerInfo item;
    public final int position;

    public BindingClickListener(RecommendItemAlt.ChildAdapter adapter, TagItemBinding2 holder, BannerInfo item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        app.track.ClickTracker.track(v);
        // The adapter's listener is read on every click rather than at construction, so one set
        // later still receives it; with none set, only the tracking happens.
        BaseListAdapter.OnItemClickListener<TagItemBinding2, BannerInfo> onItemClickListener = this.adapter.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, this.holder, this.item, this.position);
        }
    }
}
