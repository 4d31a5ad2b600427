/*
 * Item delegate for an empty reply state: the constructor settles the layout id, getLayoutId
 * returns it, and createViewHolder wraps the inflated view in an ItemEmptyBinding.
 */
package app.comment.reply;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import app.ui.base.RecommendItemBase;
import app.ui.binding2.ItemEmptyBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class ReplyNullDelegate extends RecommendItemBase {
    /**
     * Set once in the constructor; getLayoutId returns it as is.
     */
    public int layoutId;

    @Override
    public void onViewRecycled() {
    }

    public ReplyNullDelegate(String title, int layoutId, int defaults) {
        super(null);
        // bit 2 of defaults means no layout was given, so the default reply-null layout is used
        int resolvedLayoutId = (defaults & 2) != 0 ? R.layout.item_comic_comment_details_reply_null : layoutId;
        // When bit 2 is clear the given id is kept, so defaults 0 keeps it, while 2 or 6 picks the
        // default layout.
        this.layoutId = resolvedLayoutId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public ViewBinding createViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The inflated root must be a LinearLayout or this cast throws ClassCastException; the
        // same view fills both binding arguments.
        LinearLayout linearLayout = (LinearLayout) view;
        ItemEmptyBinding bind = new ItemEmptyBinding(linearLayout, linearLayout);
        Intrinsics.checkNotNullExpressionValue(bind, "ItemComicCommentDetailsReplyNullBinding.bind(view)");
        return bind;
    }
}
