/*
 * Gives typed access to the views of a home header made of a banner area, a button, a list and a
 * scrolling spring container. inflate builds the layout and passes it to bind. bind finds nine
 * children by id in a fixed order, stops at the first one that is missing and throws with its
 * resource name. Otherwise it builds the binding, and the constructor stores each view, several
 * under names that differ from their ids.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.HomeButtonView;
import com.melvitix.tools.widget.banner.BannerBackdropView;
import com.melvitix.tools.widget.banner.BannerSubscript;
import com.melvitix.tools.widget.banner.IndicatorView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class HomeHeaderBinding implements ViewBinding {
    public final FrameLayout root;
    public final BannerSubscript b;
    public final BannerBackdropView bbv;
    public final HomeButtonView homeButton;
    public final ConstraintLayout fl;
    public final IndicatorView indicator;
    public final RecyclerView rv;
    public final SpringLayout springLayout;
    public final SpringScrollView scrollView;
    public final View vShadow;

    public HomeHeaderBinding(FrameLayout root, BannerSubscript bannerSubscript, BannerBackdropView bannerBackdrop, HomeButtonView homeButton, ConstraintLayout layout, IndicatorView indicator, RecyclerView list, SpringLayout springLayout, SpringScrollView scrollView, View divider) {
        this.root = root;
        this.b = bannerSubscript;
        this.bbv = bannerBackdrop;
        this.homeButton = homeButton;
        // fl holds the ConstraintLayout that bind finds under cl_header, and vShadow, assigned
        // below, holds the plain View from v_shadow.
        this.fl = layout;
        this.indicator = indicator;
        this.rv = list;
        this.springLayout = springLayout;
        this.scrollView = scrollView;
        this.vShadow = divider;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent and not attached, so the caller is responsible
        // for placing the returned root.
        return bind(inflater.inflate(R.layout.fragment_home_hot, null, false));
    }

    @NonNull
    public static HomeHeaderBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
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
            id = R.id.home_button;
            HomeButtonView homeButton = rootView.findViewById(id);
            if (homeButton == null) {
                break missingId;
            }
            // The ConstraintLayout found under cl_header is the one that ends up in the fl field.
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
            // The SpringScrollView is looked up under nsv and stored as scrollView.
            id = R.id.nsv;
            SpringScrollView nsv = rootView.findViewById(id);
            if (nsv == null) {
                break missingId;
            }
            // v_shadow is looked up as a plain View, so a view of any type with that id satisfies
            // the check.
            id = R.id.v_shadow;
            View vShadow = rootView.findViewById(id);
            if (vShadow == null) {
                break missingId;
            }
            // The root must be a FrameLayout, or this cast throws ClassCastException after all
            // nine lookups have already succeeded.
            return new HomeHeaderBinding((FrameLayout) rootView, b, bbv, homeButton, clHeader, indicator, rv, springLayout, nsv, vShadow);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
