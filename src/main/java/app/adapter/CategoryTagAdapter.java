/*
 * Draws a list of text tags in which at most one is highlighted. checkedStates keeps one flag per
 * item and setData rebuilds it with every flag false. selectPosition moves the single true flag
 * and asks the list to redraw only the old and new rows. bindItem reads the flag at its position
 * to choose the text style, so setData must run before any row is bound.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.dravevel.comic.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.base.BaseListAdapter;
import app.ui.binding2.ImageTextItemBinding2;

/**
 * 首页分类标签
 */
public final class CategoryTagAdapter extends BaseListAdapter<ImageTextItemBinding2, String> {

    /**
     * Kept so bindItem can resolve color resources for each row.
     */
    public final Context context;

    public CategoryTagAdapter(Context mContext) {
        super(mContext);
        this.context = mContext;
    }

    /**
     * Parallel to the data list by index; it stays at one true flag or none as long as only
     * setData and selectPosition write to it.
     */
    public final List<Boolean> checkedStates = new ArrayList<>();

    @Override
    public void bindItem(ImageTextItemBinding2 binding, String data, int position) {
        binding.labelText.setText(data);
        // A true flag gives bold text in the FF9143 color and a false flag gives normal text in
        // colorBlacks; the icon is hidden either way.
        if (checkedStates.get(position)) {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.FF9143));
            binding.iconImage.setVisibility(View.GONE);
        } else {
            binding.labelText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorBlacks));
            binding.iconImage.setVisibility(View.GONE);
        }

        // A new listener is made on every bind so it holds this row's current position, binding
        // and text.
        binding.contentLayout.setOnClickListener(new TagClickListener(this, position, binding, data));
    }


    @Override
    public ImageTextItemBinding2 inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        return ImageTextItemBinding2.inflate(inflater, parent, attachToRoot);
    }

    @Override
    public ImageTextItemBinding2 bindViewBinding(View view) {
        return ImageTextItemBinding2.bind(view);
    }

    @Override
    public void setData(List<String> data) {
        super.setData(data);
        // One false flag per item keeps the flag list the same length as the new data.
        checkedStates.clear();
        for (String item : data) {
            checkedStates.add(false);
        }
        // Clearing the selection stops selectPosition from later unchecking an index that belonged
        // to the old list.
        selectedPosition = -1;
    }

    /**
     * -1 means no tag is selected.
     */
    public int selectedPosition = -1;

    public void selectPosition(int position) {
        // Positions at or past the item count are ignored, and so is a reselect of the current
        // tag. Example with 6 tags and 2 selected: selecting 5 sets flag 2 to false and redraws
        // row 2, then sets flag 5 to true, redraws row 5 and stores 5; selecting 2 twice does
        // nothing the second time.
        if (position < getItemCount() && position != selectedPosition) {
            if (selectedPosition >= 0) {
                checkedStates.set(selectedPosition, false);
                notifyItemChanged(selectedPosition);
            }
            checkedStates.set(position, true);
            notifyItemChanged(position);
            selectedPosition = position;
        }
    }
}
