/*
 * Gives typed access to the views of the fragment_home_vip layout, so callers read fields instead
 * of repeating lookups. inflate builds the tree with no parent and passes it to bind. bind finds
 * each required child by id and stops at the first one that is missing. It then either builds the
 * binding from the root and eight children or throws with the resource name of the missing view.
 * The root must be a FrameLayout, and each child must match the type declared where its lookup
 * result is assigned.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class BannerPageBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BannerSubscript b;

    @NonNull
    public final BannerBackdropView bbv;

    /**
     * Holds the ConstraintLayout found under R.id.cl_header; there is no lookup of an id named fl.
     */
    @NonNull
    public final ConstraintLayout fl;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Filled from the view with id nsv, not from an id named scrollView.
     */
    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final View vShadow;

    /**
     * Parameters map to fields by position, so the view bind places in the layoutContent slot
     * becomes fl and the one in the viewDivider slot becomes vShadow.
     */
    public BannerPageBinding(@NonNull FrameLayout rootView, @NonNull BannerSubscript subscript,
            @NonNull BannerBackdropView backdrop, @NonNull ConstraintLayout layoutContent,
            @NonNull IndicatorView indicator, @NonNull RecyclerView recyclerView,
            @NonNull SpringLayout springLayout, @NonNull SpringScrollView scrollView,
            @NonNull View viewDivider) {
        this.root = rootView;
        this.b = subscript;
        this.bbv = backdrop;
        this.fl = layoutContent;
        this.indicator = indicator;
        this.rv = recyclerView;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.vShadow = viewDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root is detached and its layout_*
        // attributes that need a parent are ignored, so the caller must attach getRoot() itself.
        return bind(inflater.inflate(R.layout.fragment_home_vip, null, false));
    }

    @NonNull
    public static BannerPageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A failed lookup breaks out of this labelled block past the return. Reaching the throw
        // below therefore means id still names the view that was missing.
        missingId: {
            id = R.id.b;
            BannerSubscript b = rootView.findViewById(id);
            if (b == null) {
                break missingId;
            }
            id = R.id.bbv;
            BannerBackdropView bbv = rootView.findViewById(id);
            if (bbv == null) {
                break missingId;
            }
            id = R.id.cl_header;
            ConstraintLayout clHeader = rootView.findViewById(id);
            if (clHeader == null) {
                break missingId;
            }
            id = R.id.indicator;
            IndicatorView indicator = rootView.findViewById(id);
            if (indicator == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.spring_layout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }
            id = R.id.nsv;
            SpringScrollView nsv = rootView.findViewById(id);
            if (nsv == null) {
                break missingId;
            }
            id = R.id.v_shadow;
            View vShadow = rootView.findViewById(id);
            if (vShadow == null) {
                break missingId;
            }
            // The root cast runs only after every child is found. A missing child is therefore
            // reported before a wrong root type would raise ClassCastException.
            return new BannerPageBinding((FrameLayout) rootView, b, bbv, clHeader, indicator, rv, springLayout, nsv, vShadow);
        }
        // getResourceName turns the int into a name of the form package:id/entry, for example
        // ending in id/rv when the RecyclerView is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
