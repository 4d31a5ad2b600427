/*
 * Binds comic entries to card rows. Each row gets a Glide-loaded cover with a placeholder, the
 * title, the description, a new badge, category tags posted to the tag view, and a click listener
 * on the content area. Rows are inflated from item_comic_list1 unattached and are added to the
 * parent only when asked. replaceItems and submitItems wrap the base adapter's list updates. The
 * first re-notifies a trailing range of rows sized by pendingRemoveCount. The second drops a list
 * whose JSON already appears inside the current items' JSON.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.BookCardBinding2;
import app.util.JsonUtil;
import app.core.util.text.MessageUtils;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ComicListAdapter extends BaseListAdapter {
    public int extraCount;
    /**
     * Number of trailing rows that replaceItems re-notifies after a replace. Zero or less skips
     * that step.
     */
    public int pendingRemoveCount;

    public ComicListAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bindItem(ViewBinding binding, Object data, int position) {
        Comic comic;
        BookCardBinding2 b = (BookCardBinding2) binding;
        comic = (Comic) data;
        Intrinsics.checkNotNullParameter(b, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        RequestBuilder<Drawable> imageLoader = Glide.with(getContext()).load(comic.getvThumb());
        imageLoader.placeholder(R.mipmap.pic_placeholder_3_4);
        imageLoader.into(b.coverImage);
        TextView textsummaryText = b.summaryText;
        Intrinsics.checkNotNullExpressionValue(textsummaryText, "binding.tvTitle");
        textsummaryText.setText(comic.getTitle());
        TextView textauthorText = b.authorText;
        Intrinsics.checkNotNullExpressionValue(textauthorText, "binding.tvDesc");
        textauthorText.setText(comic.getDescribe());
        // The flag is an int, and any nonzero value counts as new.
        boolean isNew = comic.isNew() != 0;
        TextView textViewtitleText = b.titleText;
        Intrinsics.checkNotNullExpressionValue(textViewtitleText, "binding.ivUpdate");
        // Gone, so the badge takes no space when hidden.
        textViewtitleText.setVisibility(isNew ? View.VISIBLE : View.GONE);
        final List<String> args = comic.getCategories();
        if (args != null) {
            // Posting queues the TagLoader to run later on the tag view's thread instead of during
            // binding. Rows with null categories post nothing.
            b.tagView.post(new TagLoader(args, this, b));
        }
        b.contentLayout.setOnClickListener(new ComicBindingClickListener(this, b, comic, position));
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false. The view is added by hand below only when
        // attachToParent is set.
        View view = MessageUtils.inflateView(inflater, "inflater", parent, "parent", R.layout.item_comic_list1, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        BookCardBinding2 bind = BookCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.in\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding bindView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookCardBinding2 bind = BookCardBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList1Binding.bind(view)");
        return bind;
    }

    @Override
    public void replaceItems(List list) {
        Intrinsics.checkNotNullParameter(list, "lists");

        // Read before the base replace, because afterwards getItemCount reflects the new list.
        // Example: 20 rows before and pendingRemoveCount 5 gives notifyItemRangeChanged(15, 5),
        // which covers positions 15 to 19.
        int originalItemCount = getItemCount();
        super.replaceItems(list);

        if (pendingRemoveCount > 0) {
            this.notifyItemRangeChanged(originalItemCount - pendingRemoveCount, pendingRemoveCount);
        }
    }

    @Override
    public void submitItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");

        String jsonString = JsonUtil.toJson(super.items);
        String listJsonString = JsonUtil.toJson(list);
        // The serialized list carries its own brackets, so a list that serializes the same as the
        // current items is skipped. A new list holding only the first current item does not match,
        // because the current JSON continues with a comma, not the closing bracket. Two empty
        // lists both give [] and are skipped.
        if (!StringsKt.contains(jsonString, listJsonString, false)) {
            super.submitItems(list);
        }
    }
}
