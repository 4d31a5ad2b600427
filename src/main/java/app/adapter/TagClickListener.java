/*
 * Handles a click on one category tag. The click is always tracked, but the adapter's item
 * listener is told only when the tag is not the adapter's currently selected position.
 */
package app.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import app.track.ClickTracker;
import app.ui.binding2.ImageTextItemBinding2;

public final class TagClickListener implements View.OnClickListener {
    public final CategoryTagAdapter adapter;
    public final int position;
    public final ImageTextItemBinding2 binding;
    public final String tag;

    public TagClickListener(@NonNull CategoryTagAdapter adapter, int position, @NonNull ImageTextItemBinding2 binding, @NonNull String tag) {
        this.adapter = adapter;
        this.position = position;
        this.binding = binding;
        this.tag = tag;
    }

    @Override
    public final void onClick(@NonNull View v) {
        ClickTracker.trackClick(v);
        // Clicking the tag that is already selected is recorded but does not notify the listener
        // again.
        if (position != adapter.selectedPosition) {
            if (adapter.onItemClickListener != null) {
                adapter.onItemClickListener.onItemClick(v, binding, tag, position);
            }
        }
    }
}
