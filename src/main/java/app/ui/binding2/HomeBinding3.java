/*
 * Exposes the views of the fragment_shelf_collection layout as typed final fields. inflate creates
 * the tree without a parent and passes it to bind. bind checks each required child id in turn and
 * throws on the first missing one, naming it by resource name. When all are found, it casts the
 * root to RelativeLayout and builds the binding in one constructor call. Several fields take their
 * view from an id that differs from the field name, so the id mapping is noted at each field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class HomeBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Banner bAd;

    /**
     * Filled from the Banner under R.id.b_ad2.
     */
    @NonNull
    public final Banner bAdNull;

    @NonNull
    public final CardView cvAd;

    /**
     * Filled from the CardView under R.id.cv_ad2.
     */
    @NonNull
    public final CardView cvAdNull;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final LinearLayout layoutA;

    @NonNull
    public final LinearLayout layoutB;

    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llLike;

    /**
     * SpringScrollView found under R.id.nsv_null.
     */
    @NonNull
    public final SpringScrollView nsvNull;

    /**
     * The view under R.id.rv must be a SpaceRecyclerView; any other class fails the implicit cast
     * in bind.
     */
    @NonNull
    public final SpaceRecyclerView rv;

    @NonNull
    public final RecyclerView rvLike;

    @NonNull
    public final SpringLayout springLayout;

    /**
     * Filled from R.id.tv_check_all. It reaches this field through the constructor's textA slot,
     * not through a slot of the same name.
     */
    @NonNull
    public final TextView tvCheckAll;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final ImageView imageC;

    /**
     * Fields are filled by argument position. The argument bind passes in the textA slot becomes
     * tvCheckAll, textC becomes tvNull, and the scrollView slot becomes nsvNull.
     */
    public HomeBinding3(@NonNull RelativeLayout rootView, @NonNull Banner bannerA,
            @NonNull Banner tvMain, @NonNull CardView cardA, @NonNull CardView cardB,
            @NonNull ImageView imageA, @NonNull ImageView imgGift, @NonNull ImageView imgBonus,
            @NonNull LinearLayout layoutA, @NonNull LinearLayout ll, @NonNull LinearLayout layoutC,
            @NonNull LinearLayout layoutD, @NonNull SpringScrollView scrollView,
            @NonNull SpaceRecyclerView recyclerA, @NonNull RecyclerView recyclerB,
            @NonNull SpringLayout springLayout, @NonNull TextView viewA,
            @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
            @NonNull ImageView imageC) {
        this.root = rootView;
        this.bAd = bannerA;
        this.bAdNull = tvMain;
        this.cvAd = cardA;
        this.cvAdNull = cardB;
        this.imageA = imageA;
        this.imageB = imgBonus;
        this.layoutA = layoutA;
        this.layoutB = ll;
        this.llBottom = layoutC;
        this.llLike = layoutD;
        this.nsvNull = scrollView;
        this.rv = recyclerA;
        this.rvLike = recyclerB;
        this.springLayout = springLayout;
        this.tvCheckAll = textA;
        this.textB = textB;
        this.tvNull = textC;
        this.imageC = imageC;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding3 inflate(@NonNull LayoutInflater inflater) {
        // The inflated root is detached because no parent is given; whoever shows it must attach
        // getRoot().
        return bind(inflater.inflate(R.layout.fragment_shelf_collection, null, false));
    }

    @NonNull
    public static HomeBinding3 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Each lookup that returns null breaks to the end of this block. The throw after it then
        // reports the id assigned last.
        missingId: {
            id = R.id.b_ad;
            Banner bAd = rootView.findViewById(id);
            if (bAd == null) {
                break missingId;
            }
            id = R.id.b_ad2;
            Banner bAd2 = rootView.findViewById(id);
            if (bAd2 == null) {
                break missingId;
            }
            id = R.id.cv_ad;
            CardView cvAd = rootView.findViewById(id);
            if (cvAd == null) {
                break missingId;
            }
            id = R.id.cv_ad2;
            CardView cvAd2 = rootView.findViewById(id);
            if (cvAd2 == null) {
                break missingId;
            }
            id = R.id.image_a;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.image_b;
            ImageView imageB = rootView.findViewById(id);
            if (imageB == null) {
                break missingId;
            }
            id = R.id.image_c;
            ImageView imageC = rootView.findViewById(id);
            if (imageC == null) {
                break missingId;
            }
            id = R.id.layoutA;
            LinearLayout layoutA = rootView.findViewById(id);
            if (layoutA == null) {
                break missingId;
            }
            id = R.id.layoutB;
            LinearLayout layoutB = rootView.findViewById(id);
            if (layoutB == null) {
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
            SpringScrollView nsvNull = rootView.findViewById(id);
            if (nsvNull == null) {
                break missingId;
            }
            id = R.id.rv;
            SpaceRecyclerView rv = rootView.findViewById(id);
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
            // text_a must exist in the layout for bind to succeed, like every other id checked
            // here.
            id = R.id.text_a;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.text_b;
            TextView textB = rootView.findViewById(id);
            if (textB == null) {
                break missingId;
            }
            id = R.id.tv_check_all;
            TextView tvCheckAll = rootView.findViewById(id);
            if (tvCheckAll == null) {
                break missingId;
            }
            id = R.id.tv_null;
            TextView tvNull = rootView.findViewById(id);
            if (tvNull == null) {
                break missingId;
            }
            id = R.id.image_d;
            ImageView imageD = rootView.findViewById(id);
            if (imageD == null) {
                break missingId;
            }
            // Passing tvCheckAll right after textA lines it up with the constructor's textA slot,
            // which fills the tvCheckAll field. The RelativeLayout cast of the root runs only once
            // every child is found.
            return new HomeBinding3((RelativeLayout) rootView, bAd, bAd2, cvAd, cvAd2, imageA, imageB, imageC, layoutA, layoutB, llBottom, llLike, nsvNull, rv, rvLike, springLayout, textA, tvCheckAll, textB, tvNull, imageD);
        }
        // The exception text ends with the resource name, for example package:id/rv_like when that
        // list is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
