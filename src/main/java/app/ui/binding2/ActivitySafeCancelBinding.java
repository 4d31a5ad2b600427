package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of activity_safe_cancel: the root and one field per view the screen reaches.
 */
public final class ActivitySafeCancelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView backImg;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView tvConfirm;

    /**
     * The constructor checks nothing. bind is the path that verifies each view exists.
     */
    public ActivitySafeCancelBinding(@NonNull LinearLayout root, @NonNull ImageView backImg, @NonNull EditText etContent, @NonNull FrameLayout fl, @NonNull TextView label, @NonNull TextView tvConfirm) {
        this.root = root;
        this.backImg = backImg;
        this.etContent = etContent;
        this.fl = fl;
        this.label = label;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySafeCancelBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is detached and its own layout params are not resolved. The
        // caller decides where it goes.
        return bind(inflater.inflate(R.layout.activity_safe_cancel, null, false));
    }

    /**
     * Lookups run in field order. A missing back_img is reported before any later id is checked.
     */
    @NonNull
    public static ActivitySafeCancelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = rootView.findViewById(id);
            if (label == null) {
                break missingId;
            }
            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }
            // The root must be a LinearLayout, otherwise this cast throws once all five views have
            // been found.
            return new ActivitySafeCancelBinding((LinearLayout) rootView, backImg, etContent, fl, label, tvConfirm);
        }
        // id names the first lookup that came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
