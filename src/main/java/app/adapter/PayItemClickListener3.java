package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.PayItem;

import app.track.ClickTracker;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.DetailInfoBinding;

/**
 * Forwards a click on a pay item row to the item click listener of its VipItemAdapter, passing the
 * binding, item and position captured at construction, after ClickTracker records the click.
 */
public final class PayItemClickListener3 implements View.OnClickListener {
    public final VipItemAdapter adapter;

    public final DetailInfoBinding holder;

    public final PayItem item;

    public final int position;

    public PayItemClickListener3(VipItemAdapter vipItemAdapter, DetailInfoBinding detailInfoBinding, PayItem item, int position) {
        this.adapter = vipItemAdapter;
        this.holder = detailInfoBinding;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // The listener is looked up per click rather than stored here, so replacing it on the
        // adapter takes effect at once; a null listener means the click is only tracked.
        BaseListAdapter.OnItemClickListener<DetailInfoBinding, PayItem> listener = adapter.onItemClickListener;
        if (listener != null) {
            listener.onItemClick(view, holder, item, position);
        }
    }
}
