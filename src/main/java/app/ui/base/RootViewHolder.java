package app.ui.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** A row of a BaseListAdapter: its view and, once made, the binding over it. */
public class RootViewHolder extends RecyclerView.ViewHolder {
    /**
     * This stays null until something assigns it. The constructor sets only the view.
     */
    public ViewBinding binding;

    public RootViewHolder(View itemView) {
        super(itemView);
    }
}
