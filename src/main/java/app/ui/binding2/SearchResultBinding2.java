package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import base.binding.ViewBinding;

/**
 * Holds the views of one search-result screen so callers reach them through fields rather than
 * repeated lookups. Every field is final and set once in the constructor.
 */
public final class SearchResultBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final FrameLayout frameContent;

    @NonNull
    public final FrameLayout frameEmpty;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView imageBack;

    @NonNull
    public final LinearLayout linearTop;

    @NonNull
    public final LinearLayout linearMiddle;

    @NonNull
    public final LinearLayout linearBottom;

    @NonNull
    public final LinearLayout linearFooter;

    @NonNull
    public final RelativeLayout relativeHeader;

    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final SpringLayout springLayout;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textCount;

    /**
     * Each argument is stored in the field of the same name. The root layout becomes the value
     * returned by getRoot.
     */
    public SearchResultBinding2(@NonNull RelativeLayout rootView, @NonNull EditText searchInput,
            @NonNull FrameLayout frameContent, @NonNull FrameLayout frameEmpty,
            @NonNull ImageView imageCover, @NonNull ImageView imageBack,
            @NonNull LinearLayout linearTop, @NonNull LinearLayout linearMiddle,
            @NonNull LinearLayout linearBottom, @NonNull LinearLayout linearFooter,
            @NonNull RelativeLayout relativeHeader, @NonNull RecyclerView recyclerList,
            @NonNull SpringLayout springLayout, @NonNull TextView textTitle,
            @NonNull TextView textSubtitle, @NonNull TextView textCount, @NonNull View viewB) {
        this.root = rootView;
        this.searchInput = searchInput;
        this.frameContent = frameContent;
        this.frameEmpty = frameEmpty;
        this.imageCover = imageCover;
        this.imageBack = imageBack;
        this.linearTop = linearTop;
        this.linearMiddle = linearMiddle;
        this.linearBottom = linearBottom;
        this.linearFooter = linearFooter;
        this.relativeHeader = relativeHeader;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.textCount = textCount;
    }

    /**
     * Returns the root layout given to the constructor. Callers attach this view to the window or
     * a parent, so it must be the outermost view of the tree.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
