package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.widget.StretchTextView;
import com.melvitix.tools.widget.RoundImageView;

/**
 * Holds the views of item_vip_comment: the root and one field per view the screen reaches.
 */
public final class ItemVipCommentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * The view with id avatar must be a RoundImageView or a subclass, and the one with id bv a
     * StretchTextView. Otherwise the assignment in bind() throws a ClassCastException.
     */
    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final StretchTextView bv;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView tvNickName;

    public ItemVipCommentBinding(@NonNull ConstraintLayout root, @NonNull RoundImageView avatar, @NonNull StretchTextView bv, @NonNull ImageView image, @NonNull TextView tvNickName) {
        this.root = root;
        this.avatar = avatar;
        this.bv = bv;
        this.image = image;
        this.tvNickName = tvNickName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * rootView must be a ConstraintLayout containing avatar, bv, image and tv_nick_name. The first
     * absent id, in that order, is the one reported.
     */
    @NonNull
    public static ItemVipCommentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.avatar;
            RoundImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.bv;
            StretchTextView bv = rootView.findViewById(id);
            if (bv == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }
            return new ItemVipCommentBinding((ConstraintLayout) rootView, avatar, bv, image, tvNickName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
