package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of toast_notification: the root and one field per view the screen reaches.
 */
public final class ToastNotificationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Bound from R.id.ll_toast.
     */
    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    public ToastNotificationBinding(@NonNull FrameLayout root, @NonNull LinearLayout ll, @NonNull ImageView iv, @NonNull TextView tv) {
        this.root = root;
        this.ll = ll;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ToastNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are dropped, so sizing comes from
        // whatever later hosts this view.
        return bind(inflater.inflate(R.layout.toast_notification, null, false));
    }

    /**
     * rootView must be a FrameLayout holding ll_toast, iv and tv. The first missing id, in that
     * order, is named in the exception.
     */
    @NonNull
    public static ToastNotificationBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ll_toast;
            LinearLayout llToast = rootView.findViewById(id);
            if (llToast == null) {
                break missingId;
            }
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }
            return new ToastNotificationBinding((FrameLayout) rootView, llToast, iv, tv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
