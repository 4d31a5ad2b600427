package app.ui.base;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * One row of a BaseFilterAdapter: it names its layout, makes its binding over the inflated view and
 * fills it from data. Subclasses override one hook of each kind under the name they use; each
 * default passes on to the next name.
 */
public abstract class RecommendItemBase<T> {
    public T data;
    public ViewBinding binding;
    public Context context;
    public RecyclerView.ViewHolder viewHolder;

    /**
     * Only data is set here. binding, context and viewHolder stay null until something assigns
     * them, so the hooks should not rely on them in the constructor.
     */
    public RecommendItemBase(T data) {
        this.data = data;
    }

    public abstract int getLayoutId();

    public ViewBinding getBinding() {
        return binding;
    }

    public Context getContext() {
        return context;
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return viewHolder;
    }

    // ---- binding over the row view ----
    public ViewBinding createBinding(View view) {
        return createViewHolder(view);
    }

    public ViewBinding createViewHolder(View view) {
        return bind(view);
    }

    public ViewBinding bind(View view) {
        return bindView(view);
    }

    /**
     * This is the end of the chain. A row that overrides none of the four binding hooks fails with
     * UnsupportedOperationException naming its class.
     */
    public ViewBinding bindView(View view) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no view");
    }

    // ---- fill the row ----
    public void bindData() {
        bindItem();
    }

    /**
     * The default fills nothing, so a row without an override shows its layout as inflated.
     */
    public void bindItem() {
    }

    public void onViewRecycled() {
    }
}
