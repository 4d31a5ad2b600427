/*
 * Click listener for one ImageTextItemBinding row. It forwards the tap to the owner's item click
 * listener, together with the row binding, its listener and the position captured at bind time.
 */
package app.ads.dialog;

import android.view.View;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ImageTextItemBinding;
import app.track.ClickTracker;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemHost.Owner owner;
    public final ImageTextItemBinding item;
    public final ItemHost.Listener listener;
    public final int position;


    public ItemClickListener(ItemHost.Owner owner, ImageTextItemBinding item, ItemHost.Listener listener, int position) {
        this.owner = owner;
        this.item = item;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View view) {
        ClickTracker.trackClick(view);
        // The owner's listener is read at click time, so one set after binding still gets taps;
        // with none set, the click is only tracked.
        BaseListAdapter.OnItemClickListener<ImageTextItemBinding, ItemHost.Listener> onItemClickListener = owner.clickListener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(view, item, listener, position);
        }
    }
}
