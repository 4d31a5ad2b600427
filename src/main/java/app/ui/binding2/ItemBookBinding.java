/*
 * Wraps an already inflated view tree whose root is a RelativeLayout, giving typed fields for its
 * frame, two icons, avatar and four text views. No inflate method is offered, so the caller
 * inflates the layout and passes the root to bind. bind resolves each id in order and throws
 * naming the first one missing. Otherwise it builds the binding with the views in constructor
 * order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class ItemBookBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * FrameLayout found under R.id.footer.
     */
    @NonNull
    public final FrameLayout footer;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final ImageView ivVip;

    /**
     * RoundImageView found under R.id.avatar; any other view class at that id fails the cast in
     * bind.
     */
    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvLikeCount;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTime;

    /**
     * Fields are assigned by position, so the argument in the textName slot becomes tvContent, and
     * textA to textC become tvLikeCount, tvNickName and tvTime.
     */
    public ItemBookBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameCover,
            @NonNull ImageView imageA, @NonNull ImageView imageB,
            @NonNull RoundImageView imageAvatar, @NonNull TextView textName,
            @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC) {
        this.root = rootView;
        this.footer = frameCover;
        this.ivLike = imageA;
        this.ivVip = imageB;
        this.avatar = imageAvatar;
        this.tvContent = textName;
        this.tvLikeCount = textA;
        this.tvNickName = textB;
        this.tvTime = textC;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemBookBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A null lookup breaks out here, so the throw below always sees the id of the view that
        // was not found.
        missingId: {
            id = R.id.footer;
            FrameLayout footer = rootView.findViewById(id);
            if (footer == null) {
                break missingId;
            }
            id = R.id.iv_like;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }
            id = R.id.iv_vip;
            ImageView ivVip = rootView.findViewById(id);
            if (ivVip == null) {
                break missingId;
            }
            id = R.id.avatar;
            RoundImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_like_count;
            TextView tvLikeCount = rootView.findViewById(id);
            if (tvLikeCount == null) {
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
            // The RelativeLayout cast of the root is the last check; a root of another type throws
            // ClassCastException only after every child was found.
            return new ItemBookBinding((RelativeLayout) rootView, footer, ivLike, ivVip, avatar, tvContent, tvLikeCount, tvNickName, tvTime);
        }
        // The message appends the resource name, such as package:id/tv_time when that TextView is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
