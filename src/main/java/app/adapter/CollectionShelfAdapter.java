/*
 * Shows a shelf of comics, each row with a cover loaded through Glide, a title, a new-marker, its
 * categories joined by spaces and a check image. checkedList holds one flag per comic by position.
 * addAll appends false flags before adding the items, and replaceAll rebuilds all flags after
 * replacing the items. This lets bindItem read checkedList.get(position) for every row. Taps on a
 * row's left layout go to ComicClickListener2 with the comic, its binding and its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.ui.base.BaseListAdapter;
import app.core.util.text.MessageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.binding2.BookListItemBinding;

public final class CollectionShelfAdapter extends BaseListAdapter {
    /**
     * Selection flags indexed by item position; if fewer flags than items exist, bindItem's
     * checkedList.get(i) throws IndexOutOfBoundsException.
     */
    public List<Boolean> checkedList;
    /**
     * When true every row shows its check image; bindItem reads it on each bind, so a change shows
     * only on rows that are bound again.
     */
    public boolean checkedMode;

    public CollectionShelfAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
        this.checkedList = new ArrayList<>();
    }

    @Override
    public void bindItem(ViewBinding viewBinding, Object obj, int i) {
        BookListItemBinding bookListItemBinding = (BookListItemBinding) viewBinding;
        Comic comic = (Comic) obj;
        Intrinsics.checkNotNullParameter(bookListItemBinding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        // The error drawable is shown as a placeholder until the cover finishes loading.
        RequestBuilder<Drawable> request = Glide.with(getContext()).load(comic.getvThumb());
        request.placeholder(R.drawable.ic_comic_error);
        request.into(bookListItemBinding.iconImage);
        TextView textView = bookListItemBinding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(comic.getTitle());
        TextView textView2 = bookListItemBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.titleText");
        // The new-marker is hidden only when isNew() returns 0; any other value shows it.
        textView2.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);
        List<String> categories = comic.getCategories();
        // With no categories, the info text is cleared.
        if (!(categories == null || categories.isEmpty())) {
            StringBuilder sb = new StringBuilder();
            List<String> categories2 = comic.getCategories();
            // Categories are joined with single spaces, so ["Action", "Comedy"] gives "Action
            // Comedy"; a null first entry is written as "null".
            sb.append(String.valueOf(categories2 != null ? categories2.get(0) : null));
            List<String> categories3 = comic.getCategories();
            int size = categories3.size();
            // Starts at 1 because the first category was appended above without a leading space.
            for (int i2 = 1; i2 < size; i2++) {
                sb.append(" ");
                List<String> categories4 = comic.getCategories();
                sb.append(categories4.get(i2));
            }
            TextView textView3 = bookListItemBinding.infoText;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.infoText");
            textView3.setText(sb.toString());
        } else {
            bookListItemBinding.infoText.setText("");
        }
        if (this.checkedMode) {
            ImageView imageView = bookListItemBinding.thumbImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.thumbImage");
            imageView.setVisibility(View.VISIBLE);
        } else {
            ImageView imageView2 = bookListItemBinding.thumbImage;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.thumbImage");
            imageView2.setVisibility(View.GONE);
        }
        // The check icon is set even while thumbImage is hidden, so it is already right when
        // checkedMode turns on; the divider shows only on checked rows.
        if (this.checkedList.get(i).booleanValue()) {
            bookListItemBinding.thumbImage.setImageResource(R.drawable.ic_news_select);
            View view = bookListItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "binding.divider");
            view.setVisibility(View.VISIBLE);
        } else {
            bookListItemBinding.thumbImage.setImageResource(R.drawable.ic_news_non_select);
            View view2 = bookListItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view2, "binding.divider");
            view2.setVisibility(View.GONE);
        }
        bookListItemBinding.leftLayout.setOnClickListener(new ComicClickListener2(this, comic, bookListItemBinding, i));
    }

    @Override
    public ViewBinding createViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated unattached and added to the parent only when z is true.
        View inflateView = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_shelf_collection, viewGroup, false);
        if (z) {
            viewGroup.addView(inflateView);
        }
        BookListItemBinding bind = BookListItemBinding.bind(inflateView);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemShelfCollectionBindi\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding viewHolderFrom(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookListItemBinding bind = BookListItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemShelfCollectionBinding.bind(view)");
        return bind;
    }

    @Override
    public void addAll(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        // One false flag per new comic, appended before super.addAll so the new positions already
        // have flags by the time the base class adds them.
        for (Comic comic : (List<Comic>) list) {
            this.checkedList.add(false);
        }
        super.addAll(list);
    }

    @Override
    public void replaceAll(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");
        super.replaceAll(list);
        // Earlier selections are dropped; every comic in the new list starts unchecked.
        this.checkedList.clear();
        for (Comic comic : (List<Comic>) list) {
            this.checkedList.add(false);
        }
    }
}
