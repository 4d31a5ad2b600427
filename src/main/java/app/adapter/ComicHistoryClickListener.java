/*
 * Handles a tap on a reading-history row. Outside selection mode it opens the reader at the saved
 * comic and chapter. In selection mode it flips that row's checked flag and asks the adapter to
 * rebind the row. In both cases it then forwards the click to the adapter's item click listener,
 * if one is set. It reads the adapter's selectionMode and checkedStates fields directly, so
 * checkedStates must hold an entry at this row's position.
 */
package app.adapter;

import android.os.Bundle;
import android.view.View;

import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import java.util.List;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ItemHistoryBinding;
import app.util.ActivityStack;
import app.track.ClickTracker;

public final class ComicHistoryClickListener implements View.OnClickListener {
    public final ShelfHistoryAdapter historyAdapter;
    public final DtoComicHistory history;
    public final int position;
    public final ItemHistoryBinding item;

    public ComicHistoryClickListener(ShelfHistoryAdapter adapter, DtoComicHistory history, int position,
                                     ItemHistoryBinding item) {
        this.historyAdapter = adapter;
        this.history = history;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        ShelfHistoryAdapter adapter = this.historyAdapter;
        if (!adapter.selectionMode) {
            Bundle args = new Bundle();
            args.putString("comicId", this.history.getId());
            args.putString("chapterId", this.history.getChapterId());
            ActivityStack.instance.startActivity(ComicReadActivityV2.class, args);
        } else {
            List<Boolean> checked = adapter.checkedStates;
            int pos = this.position;
            // Flips the flag in place. A position outside checkedStates makes get or set throw.
            checked.set(pos, !checked.get(pos));
            // Only this one row is rebound, not the whole list.
            this.historyAdapter.notifyItemChanged(this.position);
        }
        BaseListAdapter.OnItemClickListener<ItemHistoryBinding, DtoComicHistory> listener =
                this.historyAdapter.onItemClickListener;
        // Runs after either branch, so the external listener sees taps in both normal and
        // selection mode.
        if (listener != null) {
            listener.onItemClick(view, this.item, this.history, this.position);
        }
    }
}
