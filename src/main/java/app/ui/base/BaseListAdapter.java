package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: a list of T shown through a binding B per row. Each subclass overrides
 * one hook of each kind, under the name it uses; every default passes on to the next name:
 * inflate (inflateBinding, onCreateViewHolder, createViewHolder, onCreateView, inflateHolder), bind a
 * made view (bindViewBinding, bindView, onViewHolderFromView, viewHolderFrom, createHolderFromView,
 * createViewHolder, createHolder, bindHolder) and fill a row (bindItem, onBindViewHolder, bind,
 * convert). The list is one object under two names, items and data.
 */
public abstract class BaseListAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter<RootViewHolder> {
    public final Context context;
    public final List<T> items = new ArrayList<>();
    /**
     * Changing data or items directly sends no notify call, so the RecyclerView is not told.
     */
    public final List<T> data = items;
    @SuppressWarnings("rawtypes")
    public OnItemClickListener onItemClickListener;

    public BaseListAdapter(Context context) {
        this(context, null, 0);
    }

    /** The Kotlin default-argument form: mask bit 2 means no list was given. */
    public BaseListAdapter(Context context, List<T> list, int mask) {
        this.context = context;
        // mask is not read. A null list leaves items empty.
        if (list != null) {
            items.addAll(list);
        }
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("rawtypes")
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RootViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        B binding = inflateBinding(LayoutInflater.from(parent.getContext()), parent, false);
        RootViewHolder holder = new RootViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RootViewHolder holder, int position) {
        // binding is null only for a holder made outside onCreateViewHolder; that holder gets a
        // binding from its view once and then keeps it.
        if (holder.binding == null) {
            holder.binding = bindViewBinding(holder.itemView);
        }
        // An unchecked cast, so the holder's binding must really be a B.
        bindItem((B) holder.binding, items.get(position), position);
    }

    // ---- inflate a row ----
    public B inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Override one link of this chain. With none overridden, the call ends in inflateHolder,
        // which throws.
        return onCreateViewHolder(inflater, parent, attachToRoot);
    }

    /**
     * An overload by parameter types; this is not RecyclerView's onCreateViewHolder callback.
     */
    public B onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return createViewHolder(inflater, parent, attachToRoot);
    }

    public B createViewHolder(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return onCreateView(inflater, parent, attachToRoot);
    }

    public B onCreateView(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return inflateHolder(inflater, parent, attachToRoot);
    }

    public B inflateHolder(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        throw new UnsupportedOperationException(getClass().getName() + " inflates no row");
    }

    // ---- bind a row view made elsewhere ----
    public B bindViewBinding(View view) {
        // This chain has the same shape as inflation and ends in bindHolder, which throws.
        return bindView(view);
    }

    public B bindView(View view) {
        return onViewHolderFromView(view);
    }

    public B onViewHolderFromView(View view) {
        return viewHolderFrom(view);
    }

    public B viewHolderFrom(View view) {
        return createHolderFromView(view);
    }

    public B createHolderFromView(View view) {
        return createViewHolder(view);
    }

    /**
     * An overload, separate from createViewHolder(LayoutInflater, ViewGroup, boolean) in the
     * inflate chain.
     */
    public B createViewHolder(View view) {
        return createHolder(view);
    }

    public B createHolder(View view) {
        return bindHolder(view);
    }

    public B bindHolder(View view) {
        throw new UnsupportedOperationException(getClass().getName() + " binds no row view");
    }

    // ---- fill a row ----
    public void bindItem(B binding, T item, int position) {
        onBindViewHolder(binding, item, position);
    }

    /**
     * An overload that takes the binding and item instead of the holder.
     */
    public void onBindViewHolder(B binding, T item, int position) {
        bind(binding, item, position);
    }

    public void bind(B binding, T item, int position) {
        convert(binding, item, position);
    }

    /**
     * By default this fills nothing, so an adapter with no fill hook shows bare rows.
     */
    public void convert(B binding, T item, int position) {
    }

    // ---- the list ----
    public void setData(List<T> list) {
        // Null empties the list, and notifyDataSetChanged redraws all of it.
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<T> list) {
        setData(list);
    }

    public void setDataList(List<T> list) {
        setData(list);
    }

    public void setLists(List<T> list) {
        setData(list);
    }

    public void replaceAll(List<T> list) {
        setData(list);
    }

    public void replaceItems(List<T> list) {
        setData(list);
    }

    public void submitItems(List<T> list) {
        setData(list);
    }

    public void addData(List<T> list) {
        // Null or empty adds nothing and sends no notification. Otherwise only the new range is
        // announced: adding 3 to 5 items notifies positions 5 to 7.
        if (list != null && !list.isEmpty()) {
            int start = items.size();
            items.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    public void addAll(List<T> list) {
        addData(list);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** A row click, with the row's binding and item. */
    public interface OnItemClickListener<B, T> {
        void onItemClick(View view, B binding, T item, int position);
    }
}
