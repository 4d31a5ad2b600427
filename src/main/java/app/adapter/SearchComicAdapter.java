/*
 * Binds search result cards: cover with placeholder, title with the search keyword highlighted,
 * author, category tags and description. The match is case-insensitive: both strings are
 * lowercased and the first occurrence is coloured. Clicks go to ComicClickListener with the row's
 * binding, data and position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Comic;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.tag.TagItem;
import app.ui.base.BaseListAdapter;
import app.ui.binding2.CardItemBinding3;

/**
 * 搜索漫画列表-适配器
 */
public final class SearchComicAdapter extends BaseListAdapter<CardItemBinding3, Comic> {

    /**
     * Current search text; while it is null no highlight is computed.
     */
    public String keyword;

    public SearchComicAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(@NonNull CardItemBinding3 binding, @NonNull Comic data, int position) {
        Context context = getContext();

        RequestBuilder<Drawable> request = Glide.with(context)
                .load(data.getvThumb());
        request.placeholder(R.mipmap.img_default);
        request.into(binding.ratioImage);

        SpannableString spannableString = new SpannableString(data.getTitle());
        // Stays null when there is no keyword or no title; the name view is then left as it is.
        Integer startIndex = null;
        if (keyword != null) {
            String lowerKeyword = keyword.toLowerCase();
            String title = data.getTitle();
            if (title != null) {
                // Example: keyword "one" and title "One Piece" lowercase to "one" and "one piece",
                // giving index 0.
                startIndex = kotlin.text.StringsKt.indexOf(
                        title.toLowerCase(),
                        lowerKeyword, 0, false);
            }
        }

        if (startIndex != null) {
            // indexOf returns -1 for no match, so the title is shown unhighlighted; a match
            // colours from startIndex over keyword.length() characters, such as 0 to 3 above.
            if (startIndex >= 0 && data.getTitle().length() >= keyword.length()) {
                ForegroundColorSpan tSpan = new ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.my_search_highlight));
                spannableString.setSpan(tSpan, startIndex, startIndex + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The span covers lowercase positions; these equal the original positions only while
            // lowercasing keeps the title's length.
            binding.tvName.setText(spannableString);
        }

        binding.tvAuthor.setText(data.getAuthor());
        List<String> list = data.getCategories();
        // Every category becomes a tag with the same text colour and background; with no category
        // list the tag view is left as it is.
        if (list != null) {
            List<TagItem> tags = new ArrayList<>();
            for (String tag : list) {
                TagItem item = new TagItem(tag);
                item.textColor = ContextCompat.getColor(context, R.color.vip_catalog_text_color);
                item.backgroundRes = R.drawable.search_tag_shape;
                tags.add(item);
            }

            binding.tagView.setTags(tags);
        }

        binding.tvDesc.setText(data.getDescribe());
        // The listener captures this row's data and position at bind time.
        binding.layout.setOnClickListener(new ComicClickListener(this, binding, data, position));
    }

    @NonNull
    @Override
    public CardItemBinding3 inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_search_comic, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return CardItemBinding3.bind(view);
    }

    @NonNull
    @Override
    public CardItemBinding3 bindViewBinding(@NonNull View view) {
        return CardItemBinding3.bind(view);
    }

}
