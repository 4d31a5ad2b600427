package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of dialog_disconnect_head: the root and one field per view the screen reaches.
 */
public final class DialogDisconnectHeadBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView buttonRight;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tvHistory;

    public DialogDisconnectHeadBinding(@NonNull LinearLayout root, @NonNull TextView buttonRight, @NonNull ImageView ivClose, @NonNull TextView tvHistory) {
        this.root = root;
        this.buttonRight = buttonRight;
        this.ivClose = ivClose;
        this.tvHistory = tvHistory;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent supplies layout params even when attachToParent is false. If attachToParent is true,
     * parent must not be null, or addView throws.
     */
    @NonNull
    public static DialogDisconnectHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding by hand keeps the returned view as the
        // layout's own root. Passing true would return parent instead, and bind would then be
        // given the wrong view.
        View root = inflater.inflate(R.layout.dialog_disconnect_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires button_right, iv_close and tv_history under rootView, whose own type must be
     * LinearLayout.
     */
    @NonNull
    public static DialogDisconnectHeadBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.button_right;
            TextView buttonRight = rootView.findViewById(id);
            if (buttonRight == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.tv_history;
            TextView tvHistory = rootView.findViewById(id);
            if (tvHistory == null) {
                break missingId;
            }
            return new DialogDisconnectHeadBinding((LinearLayout) rootView, buttonRight, ivClose, tvHistory);
        }
        // id is the first of the three ids whose lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
