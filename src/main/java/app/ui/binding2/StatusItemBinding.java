/*
 * Binds a dialog layout with a cover image, a close image and three texts. inflate creates the
 * view tree and passes it to bind. bind checks the five children in order and throws with the
 * first missing resource name. Otherwise it calls the constructor, whose positional arguments fill
 * ivClose, ivCover, tvBt, tvSubTitle and tvTitle in that order.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class StatusItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView ivClose;
    public final ImageView ivCover;
    public final TextView tvBt;
    public final TextView tvSubTitle;
    public final TextView tvTitle;

    /**
     * Arguments are matched by position: imageA is the close image and imageB the cover, and
     * textA, textB and textC fill tvBt, tvSubTitle and tvTitle. Swapping same-typed arguments
     * compiles but attaches views to the wrong fields.
     */
    public StatusItemBinding(LinearLayout root, ImageView imageA, ImageView imageB, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.ivClose = imageA;
        this.ivCover = imageB;
        this.tvBt = textA;
        this.tvSubTitle = textB;
        this.tvTitle = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static StatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the returned root is detached and must be
        // added by the caller.
        return bind(inflater.inflate(R.layout.dialog_blind_box_pay_error, null, false));
    }

    @NonNull
    public static StatusItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.iv_cover;
            ImageView ivCover = rootView.findViewById(id);
            if (ivCover == null) {
                break missingId;
            }
            id = R.id.tv_bt;
            TextView tvBt = rootView.findViewById(id);
            if (tvBt == null) {
                break missingId;
            }
            id = R.id.tv_sub_title;
            TextView tvSubTitle = rootView.findViewById(id);
            if (tvSubTitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The root must be a LinearLayout; otherwise the cast throws ClassCastException after
            // all five lookups succeeded.
            return new StatusItemBinding((LinearLayout) rootView, ivClose, ivCover, tvBt, tvSubTitle, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
