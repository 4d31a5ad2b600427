/*
 * Binds an already inflated list item whose root is a LinearLayout, giving typed fields for a
 * content layout, three images, a rounded cover, a TagView and six texts. bind resolves every
 * child id in order and throws naming the first one not found. It then builds the binding with the
 * views in constructor order. The caller does the inflation, since no inflate method is offered.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class ItemTaggedBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * A child ConstraintLayout under R.id.layout_content, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView imageA;

    /**
     * Filled from the ImageView under R.id.iv_book_like.
     */
    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView ivVip;

    /**
     * RoundImageView under R.id.round_cover; another view class at that id fails the cast in bind.
     */
    @NonNull
    public final RoundImageView roundCover;

    /**
     * TagView under R.id.tag_view.
     */
    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView tvBookName;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFrom;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTime;

    /**
     * Fields take arguments by position. The tvCollectBook slot becomes imageB, imageC becomes
     * ivVip, and textA to textF become tvBookName, tvContent, tvDesc, tvFrom, tvNickName and
     * tvTime.
     */
    public ItemTaggedBookBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutContent, @NonNull ImageView imageA,
            @NonNull ImageView tvCollectBook, @NonNull ImageView imageC,
            @NonNull RoundImageView roundCover, @NonNull TagView tagView,
            @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
            @NonNull TextView textD, @NonNull TextView textE, @NonNull TextView textF) {
        this.root = rootView;
        this.layoutContent = layoutContent;
        this.imageA = imageA;
        this.imageB = tvCollectBook;
        this.ivVip = imageC;
        this.roundCover = roundCover;
        this.tagView = tagView;
        this.tvBookName = textA;
        this.tvContent = textB;
        this.tvDesc = textC;
        this.tvFrom = textD;
        this.tvNickName = textE;
        this.tvTime = textF;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTaggedBookBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Any null result breaks out of this block, leaving id at the missing view's id for the
        // throw.
        missingId: {
            id = R.id.layout_content;
            ConstraintLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.image_a;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.iv_book_like;
            ImageView ivBookLike = rootView.findViewById(id);
            if (ivBookLike == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }
            id = R.id.round_cover;
            RoundImageView roundCover = rootView.findViewById(id);
            if (roundCover == null) {
                break missingId;
            }
            id = R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }
            id = R.id.tv_book_name;
            TextView tvBookName = rootView.findViewById(id);
            if (tvBookName == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }
            id = R.id.tv_from;
            TextView tvFrom = rootView.findViewById(id);
            if (tvFrom == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }
            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }
            // The LinearLayout cast of the root happens only after all twelve child lookups
            // succeed.
            return new ItemTaggedBookBinding((LinearLayout) rootView, layoutContent, imageA, ivBookLike, ivVip, roundCover, tagView, tvBookName, tvContent, tvDesc, tvFrom, tvNickName, tvTime);
        }
        // The resource name appended here looks like package:id/tv_from when that TextView is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
