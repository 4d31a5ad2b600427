package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of activity_safe: the root and one field per view the screen reaches.
 */
public final class ActivitySafeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout clBindMobile;

    @NonNull
    public final ConstraintLayout clBindQq;

    @NonNull
    public final ConstraintLayout clCancel;

    @NonNull
    public final ConstraintLayout clChangePassword;

    @NonNull
    public final ConstraintLayout clPassword;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final TextView tvPassword;

    @NonNull
    public final TextView tvStatusMobile;

    @NonNull
    public final TextView tvStatusQq;

    @NonNull
    public final TextView tvStatusWx;

    /**
     * Five ConstraintLayouts and four TextViews share types, so swapping two arguments here still
     * compiles and binds the wrong view. Keep the order matched to the fields.
     */
    public ActivitySafeBinding(@NonNull LinearLayout root, @NonNull ConstraintLayout clBindMobile, @NonNull ConstraintLayout clBindQq, @NonNull ConstraintLayout clCancel, @NonNull ConstraintLayout clChangePassword, @NonNull ConstraintLayout clPassword, @NonNull FrameLayout fl, @NonNull ImageView ivBack, @NonNull LinearLayout ll, @NonNull TextView tvPassword, @NonNull TextView tvStatusMobile, @NonNull TextView tvStatusQq, @NonNull TextView tvStatusWx) {
        this.root = root;
        this.clBindMobile = clBindMobile;
        this.clBindQq = clBindQq;
        this.clCancel = clCancel;
        this.clChangePassword = clChangePassword;
        this.clPassword = clPassword;
        this.fl = fl;
        this.ivBack = ivBack;
        this.ll = ll;
        this.tvPassword = tvPassword;
        this.tvStatusMobile = tvStatusMobile;
        this.tvStatusQq = tvStatusQq;
        this.tvStatusWx = tvStatusWx;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root's layout_width and layout_height are not applied until
     * a container adds it. The caller attaches the root itself.
     */
    @NonNull
    public static ActivitySafeBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_safe, null, false));
    }

    /**
     * rootView must be the root of activity_safe. Each id is searched in rootView and its
     * descendants, and the first absent one, in the order below, ends the search.
     */
    @NonNull
    public static ActivitySafeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cl_bind_mobile;
            ConstraintLayout clBindMobile = rootView.findViewById(id);
            if (clBindMobile == null) {
                break missingId;
            }
            id = R.id.cl_bind_qq;
            ConstraintLayout clBindQq = rootView.findViewById(id);
            if (clBindQq == null) {
                break missingId;
            }
            id = R.id.cl_cancel;
            ConstraintLayout clCancel = rootView.findViewById(id);
            if (clCancel == null) {
                break missingId;
            }
            id = R.id.cl_change_password;
            ConstraintLayout clChangePassword = rootView.findViewById(id);
            if (clChangePassword == null) {
                break missingId;
            }
            id = R.id.cl_password;
            ConstraintLayout clPassword = rootView.findViewById(id);
            if (clPassword == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll;
            LinearLayout ll = rootView.findViewById(id);
            if (ll == null) {
                break missingId;
            }
            id = R.id.tv_password;
            TextView tvPassword = rootView.findViewById(id);
            if (tvPassword == null) {
                break missingId;
            }
            id = R.id.tv_status_mobile;
            TextView tvStatusMobile = rootView.findViewById(id);
            if (tvStatusMobile == null) {
                break missingId;
            }
            id = R.id.tv_status_qq;
            TextView tvStatusQq = rootView.findViewById(id);
            if (tvStatusQq == null) {
                break missingId;
            }
            id = R.id.tv_status_wx;
            TextView tvStatusWx = rootView.findViewById(id);
            if (tvStatusWx == null) {
                break missingId;
            }
            // The LinearLayout cast runs only after every lookup has succeeded. A root of another
            // type therefore fails with ClassCastException, not the missing-view error.
            return new ActivitySafeBinding((LinearLayout) rootView, clBindMobile, clBindQq, clCancel, clChangePassword, clPassword, fl, ivBack, ll, tvPassword, tvStatusMobile, tvStatusQq, tvStatusWx);
        }
        // Reached only through a break. id still holds the lookup that returned null, so only the
        // first missing view is named even if several are absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
