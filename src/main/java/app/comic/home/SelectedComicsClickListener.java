/*
 * Click handler for a selection dialog over the collection shelf. It walks the adapter's checked
 * flags, joins the ids of the checked comics with commas, hands that string to the shelf's view
 * model, and then closes the dialog.
 */
package app.comic.home;

import android.view.View;

import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CollectionShelfAdapter;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

public final class SelectedComicsClickListener implements View.OnClickListener {
    public final DialogWrapper fragment;
    public final CollectionShelfFragment dialog;

    public SelectedComicsClickListener(DialogWrapper fragment, CollectionShelfFragment dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        ClickTracker.track(view);
        CollectionShelfAdapter adapter = dialog.adapter;
        List<Comic> selectedList = new ArrayList<>();
        // collect the comics whose check state is set
        for (int i = 0, count = adapter.checkedList.size(); i < count; i++) {
            if (adapter.checkedList.get(i)) {
                // The checked flags are indexed in step with the adapter data, so index i in both
                // refers to the same comic.
                selectedList.add((Comic) adapter.data.get(i));
            }
        }
        if (!selectedList.isEmpty()) {
            // Three checked comics with ids 12, 40 and 7 give "12,40,7", with no leading comma.
            StringBuilder builder = new StringBuilder(String.valueOf(selectedList.get(0).getId()));
            for (int i = 1, count = selectedList.size(); i < count; i++) {
                builder.append(",");
                builder.append(selectedList.get(i).getId());
            }
            dialog.viewModel.onString(builder.toString());
        }
        // The dialog is dismissed whether or not anything was checked, and with no selection the
        // view model is not called.
        fragment.dismiss();
    }
}
