package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Holds the views of fragment_shelf_history: the root and one field per view the screen reaches.
 */
public final class FragmentShelfHistoryBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    /**
     * Bound from the id banner_image, not banner.
     */
    @NonNull
    public final ImageView banner;

    @NonNull
    public final TextView hint;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llLike;

    @NonNull
    public final NestedScrollView nsvNull;

    /**
     * Bound from the id llA.
     */
    @NonNull
    public final LinearLayout rowA;

    /**
     * Bound from the id llB.
     */
    @NonNull
    public final LinearLayout rowB;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rvLike;

    /**
     * Bound from the id spring_layout.
     */
    @NonNull
    public final SpringLayout spring;

    @NonNull
    public final TextView tvCheckAll;

    /**
     * Four LinearLayouts, two RecyclerViews and two ImageViews share types. An argument out of
     * order here still compiles and binds the wrong view.
     */
    public FragmentShelfHistoryBinding(@NonNull RelativeLayout root, @NonNull ImageView banner, @NonNull TextView hint, @NonNull ImageView icon, @NonNull LinearLayout llBottom, @NonNull LinearLayout llLike, @NonNull NestedScrollView nsvNull, @NonNull LinearLayout rowA, @NonNull LinearLayout rowB, @NonNull RecyclerView rv, @NonNull RecyclerView rvLike, @NonNull SpringLayout spring, @NonNull TextView tvCheckAll) {
        this.root = root;
        this.banner = banner;
        this.hint = hint;
        this.icon = icon;
        this.llBottom = llBottom;
        this.llLike = llLike;
        this.nsvNull = nsvNull;
        this.rowA = rowA;
        this.rowB = rowB;
        this.rv = rv;
        this.rvLike = rvLike;
        this.spring = spring;
        this.tvCheckAll = tvCheckAll;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShelfHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent. The RelativeLayout root's layout params are not applied until a
        // container adds it.
        return bind(inflater.inflate(R.layout.fragment_shelf_history, null, false));
    }

    /**
     * Twelve ids must all be present under rootView, and several differ from their field names.
     * The first missing id in this order is the one reported.
     */
    @NonNull
    public static FragmentShelfHistoryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.banner_image;
            ImageView bannerImage = rootView.findViewById(id);
            if (bannerImage == null) {
                break missingId;
            }
            id = R.id.hint;
            TextView hint = rootView.findViewById(id);
            if (hint == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }
            id = R.id.ll_like;
            LinearLayout llLike = rootView.findViewById(id);
            if (llLike == null) {
                break missingId;
            }
            id = R.id.nsv_null;
            NestedScrollView nsvNull = rootView.findViewById(id);
            if (nsvNull == null) {
                break missingId;
            }
            id = R.id.llA;
            LinearLayout llA = rootView.findViewById(id);
            if (llA == null) {
                break missingId;
            }
            id = R.id.llB;
            LinearLayout llB = rootView.findViewById(id);
            if (llB == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.rv_like;
            RecyclerView rvLike = rootView.findViewById(id);
            if (rvLike == null) {
                break missingId;
            }
            id = R.id.spring_layout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }
            id = R.id.tv_check_all;
            TextView tvCheckAll = rootView.findViewById(id);
            if (tvCheckAll == null) {
                break missingId;
            }
            // Local names follow the ids, but the constructor takes them in field order:
            // bannerImage to banner, llA to rowA, llB to rowB, springLayout to spring.
            return new FragmentShelfHistoryBinding((RelativeLayout) rootView, bannerImage, hint, icon, llBottom, llLike, nsvNull, llA, llB, rv, rvLike, springLayout, tvCheckAll);
        }
        // id holds the first id whose lookup returned null, named as in the XML, for example
        // banner_image rather than banner.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
