/*
 * Binds Comic records into grid cells. onCreateViewHolder inflates the cell layout into
 * ChapterItemBinding2. onBindViewHolder loads the vertical thumbnail, sets the title, joins the
 * categories into one label, toggles the update badge and attaches a click listener.
 * onViewHolderFromView wraps an existing view in the same binding type.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseListAdapter;
import com.bumptech.glide.RequestBuilder; import android.graphics.drawable.Drawable;
import com.bumptech.glide.Glide;
import app.ui.binding2.ChapterItemBinding2;
import app.core.util.text.MessageUtils;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Grid adapter for Comic items bound to ChapterItemBinding2; clicks on the container are
 * forwarded through ComicItemClickListener with the bound position.
 */
public final class ComicGridAdapter extends BaseListAdapter {
    public ComicGridAdapter(Context context) {
        super(context, null, 2);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onBindViewHolder(ViewBinding viewBinding, Object obj, int position) {
        ChapterItemBinding2 itemComicList3Binding = (ChapterItemBinding2) viewBinding;
        Comic comic = (Comic) obj;
        Intrinsics.checkNotNullParameter(itemComicList3Binding, "binding");
        Intrinsics.checkNotNullParameter(comic, "data");
        // The image comes from getvThumb. The placeholder shows until the load completes.
        RequestBuilder<Drawable> load = Glide.with(getContext()).load(comic.getvThumb());
        load.placeholder(R.drawable.image_loading_shape_small);
        load.into(itemComicList3Binding.iconImage);
        TextView textView = itemComicList3Binding.tvTitle;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText(comic.getTitle());
        List<String> categories = comic.getCategories();
        // A null or empty category list skips this block, so tvOpen is not set in that case.
        if (!(categories == null || categories.isEmpty())) {
            List<String> firstCategories = comic.getCategories();
            // The builder starts with the first category. String.valueOf turns a null first entry
            // into the text "null".
            StringBuilder builder = new StringBuilder(String.valueOf(firstCategories != null ? (String) firstCategories.get(0) : null));
            int size = comic.getCategories().size();
            // The remaining entries are appended with single spaces. For example,
            // ["Action","Drama","Comedy"] gives "Action Drama Comedy".
            for (int i = 1; i < size; i++) {
                builder.append(" ");
                builder.append(comic.getCategories().get(i));
            }
            TextView textView2 = itemComicList3Binding.tvOpen;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvTag");
            textView2.setText(builder.toString());
        }
        TextView textView3 = itemComicList3Binding.tvContent;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.ivUpdate");
        // The update badge shows for any non-zero isNew value.
        textView3.setVisibility(comic.isNew() == 0 ? View.GONE : View.VISIBLE);
        // A fresh listener per bind captures this cell's binding, comic and position. Clicks
        // register on the fl container, not the whole cell view.
        itemComicList3Binding.fl.setOnClickListener(new ComicItemClickListener(this, itemComicList3Binding, comic, position));
    }

    @Override
    public ViewBinding onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // The view is inflated unattached, and is added to the parent only when attachToRoot is
        // true.
        View view = MessageUtils.inflateView(layoutInflater, "inflater", viewGroup, "parent", R.layout.item_comic_list3, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(view);
        }
        ChapterItemBinding2 bind = ChapterItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList3Binding.in\u2026er, parent, attachToRoot)");
        return bind;
    }

    @Override
    public ViewBinding onViewHolderFromView(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ChapterItemBinding2 bind = ChapterItemBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicList3Binding.bind(view)");
        return bind;
    }
}
