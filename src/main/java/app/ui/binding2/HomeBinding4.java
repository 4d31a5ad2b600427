/*
 * Bundles a LinearLayout root with an app bar, a ConstraintLayout, a frame, an image, two
 * LinearLayouts, a SpaceRecyclerView, four plain RecyclerViews, a SpringLayout and a title text.
 * Views come in only through the constructor, which stores each argument as given with no lookup
 * or null check, so whatever builds the binding must find them first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one layout, one public final field per view, so callers reach children
 * without repeated lookups. Implements ViewBinding, whose getRoot() hands back the root view.
 */
public final class HomeBinding4 implements ViewBinding {
    public final LinearLayout rootView;
    public final AppBarLayout appBar;
    public final ConstraintLayout constraintLayout;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final LinearLayout headerLayout;
    /**
     * toggleLayout is filled from the constructor's bodyLayout argument, the seventh one.
     */
    public final LinearLayout toggleLayout;
    /**
     * Typed as SpaceRecyclerView rather than RecyclerView, unlike the four lists that follow.
     */
    public final SpaceRecyclerView recyclerView;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final RecyclerView fourthList;
    public final SpringLayout springLayout;
    public final TextView titleText;

    /**
     * The fourteen arguments are stored in field order; five are RecyclerView types and three are
     * LinearLayouts, so a swapped pair compiles but binds the wrong view.
     */
    public HomeBinding4(LinearLayout rootView, AppBarLayout appBar, ConstraintLayout constraintLayout, FrameLayout frameLayout, ImageView imageView, LinearLayout headerLayout, LinearLayout bodyLayout, SpaceRecyclerView recyclerView, RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RecyclerView fourthList, SpringLayout springLayout, TextView titleText) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.constraintLayout = constraintLayout;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.headerLayout = headerLayout;
        this.toggleLayout = bodyLayout;
        this.recyclerView = recyclerView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.springLayout = springLayout;
        this.titleText = titleText;
    }

    @Override
    public View getRoot() {
        // Returns the LinearLayout from the first argument, the top of the bound tree.
        return rootView;
    }


}
