package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of dialog_blind_box2: the root and one field per view the screen reaches.
 */
public final class DialogBlindBox2Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvBoy;

    @NonNull
    public final TextView tvGirl;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    public DialogBlindBox2Binding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose, @NonNull TextView tvBoy, @NonNull TextView tvGirl, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
        this.root = root;
        this.ivClose = ivClose;
        this.tvBoy = tvBoy;
        this.tvGirl = tvGirl;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogBlindBox2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached with no parent. Layout params on the ConstraintLayout root take effect
        // only when a container adds it.
        return bind(inflater.inflate(R.layout.dialog_blind_box2, null, false));
    }

    /**
     * All five ids must be present under rootView, and the first missing one in this order is the
     * one reported.
     */
    @NonNull
    public static DialogBlindBox2Binding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_boy;
            TextView tvBoy = rootView.findViewById(id);
            if (tvBoy == null) {
                break missingId;
            }
            id = R.id.tv_girl;
            TextView tvGirl = rootView.findViewById(id);
            if (tvGirl == null) {
                break missingId;
            }
            // The sub-title view sits between tv_girl and tv_title here. A rename in the XML must
            // match tv_sub_title exactly or binding fails.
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
            // Unlike most of these layouts, the root here is a ConstraintLayout, so the cast
            // expects that type.
            return new DialogBlindBox2Binding((ConstraintLayout) rootView, ivClose, tvBoy, tvGirl, tvSubTitle, tvTitle);
        }
        // id still holds the id whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
