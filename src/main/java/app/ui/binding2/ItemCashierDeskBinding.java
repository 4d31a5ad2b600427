package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of item_cashier_desk: the root and one field per view the screen reaches.
 */
public final class ItemCashierDeskBinding implements ViewBinding {
    /**
     * The LinearLayout passed to bind(). This class has no inflate method, so rows are bound from
     * a view that is already inflated.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView ivPayCheckedWx;

    @NonNull
    public final ImageView reduce;

    @NonNull
    public final TextView tvName;

    public ItemCashierDeskBinding(@NonNull LinearLayout root, @NonNull ImageView arrow, @NonNull ConstraintLayout container, @NonNull ImageView ivPayCheckedWx, @NonNull ImageView reduce, @NonNull TextView tvName) {
        this.root = root;
        this.arrow = arrow;
        this.container = container;
        this.ivPayCheckedWx = ivPayCheckedWx;
        this.reduce = reduce;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Lookups run in the order arrow, container, iv_pay_checked_wx, reduce, tv_name. If several
     * are absent, only the first in that order is named.
     */
    @NonNull
    public static ItemCashierDeskBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.arrow;
            ImageView arrow = rootView.findViewById(id);
            if (arrow == null) {
                break missingId;
            }
            id = R.id.container;
            ConstraintLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.iv_pay_checked_wx;
            ImageView ivPayCheckedWx = rootView.findViewById(id);
            if (ivPayCheckedWx == null) {
                break missingId;
            }
            id = R.id.reduce;
            ImageView reduce = rootView.findViewById(id);
            if (reduce == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with a ClassCastException, after all
            // five lookups have succeeded.
            return new ItemCashierDeskBinding((LinearLayout) rootView, arrow, container, ivPayCheckedWx, reduce, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
