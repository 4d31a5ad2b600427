package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of layout_one_key_login_phone: the root and one field per view the screen reaches.
 */
public final class LayoutOneKeyLoginPhoneBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView tvSms;

    public LayoutOneKeyLoginPhoneBinding(@NonNull FrameLayout root, @NonNull TextView tvSms) {
        this.root = root;
        this.tvSms = tvSms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent must be non-null whenever attachToParent is true, since addView is called on it.
     */
    @NonNull
    public static LayoutOneKeyLoginPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attach is false keeps the root's layout_* attributes. A null parent
        // drops them.
        View root = inflater.inflate(R.layout.layout_one_key_login_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout with a TextView under tv_sms. Otherwise this throws.
     */
    @NonNull
    public static LayoutOneKeyLoginPhoneBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_sms;
            TextView tvSms = rootView.findViewById(id);
            if (tvSms == null) {
                break missingId;
            }
            return new LayoutOneKeyLoginPhoneBinding((FrameLayout) rootView, tvSms);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
