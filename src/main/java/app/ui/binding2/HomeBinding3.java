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

import base.binding.ViewBinding;

/**
 * Holds the views of a home screen: two banners, two cards, a SpringScrollView and two recycler
 * views under a RelativeLayout root.
 */
public final class HomeBinding3 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final Banner bannerA;

    @NonNull
    public final Banner bannerB;

    @NonNull
    public final CardView cardA;

    @NonNull
    public final CardView cardB;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final LinearLayout layoutA;

    @NonNull
    public final LinearLayout layoutB;

    @NonNull
    public final LinearLayout layoutC;

    @NonNull
    public final LinearLayout layoutD;

    @NonNull
    public final SpringScrollView scrollView;

    @NonNull
    public final SpaceRecyclerView recyclerA;

    @NonNull
    public final RecyclerView recyclerB;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final ImageView imageC;

    /**
     * Several parameters are stored under other field names: tvMain becomes bannerB, imgBonus
     * becomes imageB, and ll becomes layoutB. Argument order therefore matters more than the
     * parameter names.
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
        this.bannerA = bannerA;
        this.bannerB = tvMain;
        this.cardA = cardA;
        this.cardB = cardB;
        this.imageA = imageA;
        this.imageB = imgBonus;
        this.layoutA = layoutA;
        this.layoutB = ll;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.scrollView = scrollView;
        this.recyclerA = recyclerA;
        this.recyclerB = recyclerB;
        this.springLayout = springLayout;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.imageC = imageC;
    }

    /**
     * Returns the RelativeLayout root.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
