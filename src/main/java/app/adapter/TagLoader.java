/*
 * Builds styled tag chips from a list of strings and puts them into a card's tag view. It runs as
 * a Runnable, and on its first run it stores the tag container's measured width in the
 * ComicListAdapter's extraCount. Each chip gets the secondary text colour and the tag_bg_loader
 * background.
 */
package app.adapter;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.ui.binding2.BookCardBinding2;
import app.ui.widget.tag.TagItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class TagLoader implements Runnable {
    public final BookCardBinding2 binding;
    public final ComicListAdapter widthHolder;
    public final List<String> tags;

    public TagLoader(List list, ComicListAdapter comicListAdapter, BookCardBinding2 bookCardBinding2) {
        this.tags = list;
        this.widthHolder = comicListAdapter;
        this.binding = bookCardBinding2;
    }

    @Override
    public final void run() {
        ComicListAdapter comicListAdapter = this.widthHolder;
        // Remember the tag container width once it has been laid out
        if (comicListAdapter.extraCount == 0) {
            ViewGroup tag = this.binding.tagView;
            Intrinsics.checkNotNullExpressionValue(tag, "binding.tag");
            // A value of 0 means not measured yet, so a container that is still 0 wide is measured
            // again on the next run.
            comicListAdapter.extraCount = tag.getWidth();
        }
        List<TagItem> tagItems = new ArrayList<>();
        int size = this.tags.size();
        for (int i = 0; i < size; i++) {
            TagItem tag2 = new TagItem(this.tags.get(i));
            // The colour is resolved through the adapter's context each time one chip is built,
            // and a list with n tags builds n chips.
            tag2.textColor = ContextCompat.getColor(this.widthHolder.getContext(), R.color.text_secondary);
            tag2.backgroundRes = R.drawable.tag_bg_loader;
            tagItems.add(tag2);
        }
        this.binding.tagView.setTags(tagItems);
    }
}
