package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of layout_one_key_login_other: the root and one field per view the screen reaches.
 */
public final class LayoutOneKeyLoginOtherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * tvPwd, tvQq and tvWx are LinearLayouts, not TextViews.
     */
    @NonNull
    public final LinearLayout tvPwd;

    @NonNull
    public final LinearLayout tvQq;

    @NonNull
    public final LinearLayout tvWx;

    public LayoutOneKeyLoginOtherBinding(@NonNull LinearLayout root, @NonNull LinearLayout tvPwd, @NonNull LinearLayout tvQq, @NonNull LinearLayout tvWx) {
        this.root = root;
        this.tvPwd = tvPwd;
        this.tvQq = tvQq;
        this.tvWx = tvWx;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static LayoutOneKeyLoginOtherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root's layout_* attributes become
        // parent-type layout params. The addView below does the attaching. With a null parent
        // those attributes are dropped.
        View root = inflater.inflate(R.layout.layout_one_key_login_other, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks tv_pwd, tv_qq and tv_wx in that order and names the first one missing. rootView must
     * be a LinearLayout.
     */
    @NonNull
    public static LayoutOneKeyLoginOtherBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.tv_pwd;
            LinearLayout tvPwd = rootView.findViewById(id);
            if (tvPwd == null) {
                break missingId;
            }
            id = R.id.tv_qq;
            LinearLayout tvQq = rootView.findViewById(id);
            if (tvQq == null) {
                break missingId;
            }
            id = R.id.tv_wx;
            LinearLayout tvWx = rootView.findViewById(id);
            if (tvWx == null) {
                break missingId;
            }
            return new LayoutOneKeyLoginOtherBinding((LinearLayout) rootView, tvPwd, tvQq, tvWx);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
