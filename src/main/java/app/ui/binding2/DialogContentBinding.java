package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of dialog_content: the root and one field per view the screen reaches.
 */
public final class DialogContentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView btnPositive;

    public DialogContentBinding(@NonNull FrameLayout root, @NonNull TextView btnPositive) {
        this.root = root;
        this.btnPositive = btnPositive;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent. The caller attaches the returned FrameLayout root.
        return bind(inflater.inflate(R.layout.dialog_content, null, false));
    }

    /**
     * Only btn_positive is required. Any other view in dialog_content is not checked.
     */
    @NonNull
    public static DialogContentBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.btn_positive;
            TextView btnPositive = rootView.findViewById(id);
            if (btnPositive == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws.
            return new DialogContentBinding((FrameLayout) rootView, btnPositive);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
