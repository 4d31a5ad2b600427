package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of activity_service: the root and one field per view the screen reaches.
 */
public final class ListFooterBinding implements ViewBinding {
    /**
     * Binds activity_service. Several fields differ from their ids: divider is v_footer_divider,
     * frame is fl, footer is v_footer_service, and image is iv_back.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final View footer;

    /**
     * A ConstraintLayout Group draws nothing itself. It sets visibility for the views it
     * references.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ImageView image;

    public ListFooterBinding(@NonNull ConstraintLayout root, @NonNull View divider, @NonNull FrameLayout frame, @NonNull View footer, @NonNull Group group, @NonNull ImageView image) {
        this.root = root;
        this.divider = divider;
        this.frame = frame;
        this.footer = footer;
        this.group = group;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are dropped.
        return bind(inflater.inflate(R.layout.activity_service, null, false));
    }

    /**
     * rootView must be a ConstraintLayout. Lookups run v_footer_divider, fl, v_footer_service,
     * group, iv_back, and the first absent one is named.
     */
    @NonNull
    public static ListFooterBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.v_footer_divider;
            View vFooterDivider = rootView.findViewById(id);
            if (vFooterDivider == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.v_footer_service;
            View vFooterService = rootView.findViewById(id);
            if (vFooterService == null) {
                break missingId;
            }
            id = R.id.group;
            Group group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            return new ListFooterBinding((ConstraintLayout) rootView, vFooterDivider, fl, vFooterService, group, ivBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
