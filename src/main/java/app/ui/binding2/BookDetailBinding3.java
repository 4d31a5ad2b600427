package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import com.melvitix.tools.widget.tag.TagView;

import base.binding.ViewBinding;

/**
 * Holds the views of a detail screen built around an AppBarLayout, a RecyclerView in a
 * SpringLayout, and a TagView.
 */
public final class BookDetailBinding3 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final EditText inputSearch;

    @NonNull
    public final FrameLayout frameA;

    @NonNull
    public final FrameLayout frameB;

    @NonNull
    public final FrameLayout frameC;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final ImageView imageD;

    @NonNull
    public final LinearLayout layoutTags;

    @NonNull
    public final RelativeLayout relativeBody;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final TextView textE;

    @NonNull
    public final TextView textF;

    @NonNull
    public final TextView textG;

    @NonNull
    public final View viewA;

    @NonNull
    public final View viewB;

    /**
     * Takes more views than it keeps. Only arguments with a field of the same name are stored, so
     * adding a field means adding its assignment here as well.
     */
    public BookDetailBinding3(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
            @NonNull ConstraintLayout layoutContent, @NonNull ConstraintLayout layoutHeader,
            @NonNull EditText inputSearch, @NonNull FrameLayout frameA,
            @NonNull FrameLayout tvIntroduceMore, @NonNull FrameLayout frameB,
            @NonNull FrameLayout frameC, @NonNull ImageView imageA, @NonNull ImageView imageB,
            @NonNull ImageView imageC, @NonNull ImageView imageD, @NonNull LinearLayout layoutTags,
            @NonNull LinearLayout tvLastUpdateChapter, @NonNull RelativeLayout relativeBody,
            @NonNull RecyclerView recyclerList, @NonNull SpringLayout springLayout,
            @NonNull TagView tagView, @NonNull TextView textA, @NonNull TextView textB,
            @NonNull TextView textC, @NonNull TextView textD, @NonNull TextView textE,
            @NonNull TextView textF, @NonNull TextView textG, @NonNull View viewA,
            @NonNull View viewB) {
        this.root = rootView;
        this.appBar = appBar;
        this.layoutContent = layoutContent;
        this.inputSearch = inputSearch;
        this.frameA = frameA;
        this.frameB = frameB;
        this.frameC = frameC;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.imageD = imageD;
        this.layoutTags = layoutTags;
        this.relativeBody = relativeBody;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
        this.tagView = tagView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
        this.textG = textG;
        this.viewA = viewA;
        this.viewB = viewB;
    }

    /**
     * Returns the FrameLayout root. That view is the one to attach, not the app bar or the body
     * layout.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
