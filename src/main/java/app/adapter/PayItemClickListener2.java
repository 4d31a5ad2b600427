/*
 * Handles a click on a wallet pay-item row, holding the adapter, binding, item and position
 * captured at bind time. onClick logs the view through ClickTracker and passes all four values to
 * the adapter's onItemClickListener.
 */
package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.PayItem;

import app.track.ClickTracker;
import app.ui.binding2.CountItemBinding;

public final class PayItemClickListener2 implements View.OnClickListener {
    public final WalletAdapter adapter;
    public final CountItemBinding holder;
    public final PayItem item;
    public final int position;

    public PayItemClickListener2(WalletAdapter adapter, CountItemBinding holder, PayItem item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        // The listener is looked up at click time; if it is null, the click is only logged.
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(it, holder, item, position);
        }
    }
}
