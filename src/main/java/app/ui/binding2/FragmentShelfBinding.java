package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.dravevel.comic.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of fragment_shelf: the root and one field per view the screen reaches.
 */
public final class FragmentShelfBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout flTop;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTeenager;

    @NonNull
    public final TabLayout tabs;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final ViewPager vp;

    /**
     * llContent and llTeenager are both LinearLayouts. Swapping them compiles and binds the wrong
     * view.
     */
    public FragmentShelfBinding(@NonNull LinearLayout root, @NonNull FrameLayout flTop, @NonNull LinearLayout llContent, @NonNull LinearLayout llTeenager, @NonNull TabLayout tabs, @NonNull TextView tvEdit, @NonNull ViewPager vp) {
        this.root = root;
        this.flTop = flTop;
        this.llContent = llContent;
        this.llTeenager = llTeenager;
        this.tabs = tabs;
        this.tvEdit = tvEdit;
        this.vp = vp;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params are not resolved against a
        // container. The caller attaches it.
        return bind(inflater.inflate(R.layout.fragment_shelf, null, false));
    }

    /**
     * All six ids must be present under rootView, and the first missing one in this order is
     * reported.
     */
    @NonNull
    public static FragmentShelfBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.fl_top;
            FrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }
            id = R.id.ll_teenager;
            LinearLayout llTeenager = rootView.findViewById(id);
            if (llTeenager == null) {
                break missingId;
            }
            id = R.id.tabs;
            // tabs must be a Material TabLayout in the XML, or the assignment throws
            // ClassCastException.
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }
            id = R.id.vp;
            // vp must be an androidx ViewPager, not ViewPager2, for this assignment to succeed.
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }
            // The root must be a LinearLayout, and it is cast only after every lookup has
            // succeeded.
            return new FragmentShelfBinding((LinearLayout) rootView, flTop, llContent, llTeenager, tabs, tvEdit, vp);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
