/*
 * Handles a click on a task list row. It records the click on the view and then, if the
 * TaskAdapter has an item listener set, passes it the view, the row binding, the Task.Item and the
 * position captured when the row was bound.
 */
package app.adapter;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Task;

import app.track.ClickTracker;
import app.ui.binding2.TitleItemBinding;

public final class ItemClickListener implements View.OnClickListener {

    public final TaskAdapter adapter;
    public final TitleItemBinding holder;
    public final Task.Item item;
    public final int position;

    public ItemClickListener(TaskAdapter adapter, TitleItemBinding holder, Task.Item item, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override public final void onClick(View v) {
        ClickTracker.trackClick(v);
        if (adapter.onItemClickListener != null) {
            adapter.onItemClickListener.onItemClick(v, holder, item, position);
        }
    }
}
