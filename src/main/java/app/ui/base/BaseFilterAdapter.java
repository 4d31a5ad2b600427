package app.ui.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of mixed rows: each RecommendItemBase names its layout (the view type), makes its binding
 * over the inflated view and fills it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BaseFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<RecommendItemBase> list = new ArrayList<>();

    public BaseFilterAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<?> items) {
        list.clear();
        if (items != null) {
            // A raw cast: every element must be a RecommendItemBase, or the first later access as
            // one throws ClassCastException.
            list.addAll((List) items);
        }
        notifyDataSetChanged();
    }

    public void setItems(List<?> items) {
        setData(items);
    }

    public void onItemAdded(RecommendItemBase item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id doubles as the view type, so onCreateViewHolder inflates it directly.
        return list.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecommendItemBase item = list.get(position);
        // A new binding is made on every bind and kept on the item, not on the holder.
        item.context = holder.itemView.getContext();
        item.viewHolder = holder;
        item.binding = item.createBinding(holder.itemView);
        item.bindData();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The position can be NO_POSITION (-1) once the row has left the adapter; such a row gets
        // no onViewRecycled call.
        int position = holder.getBindingAdapterPosition();
        if (position >= 0 && position < list.size()) {
            list.get(position).onViewRecycled();
        }
    }
}
