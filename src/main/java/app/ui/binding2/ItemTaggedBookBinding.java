package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;
import com.melvitix.tools.widget.tag.TagView;

import base.binding.ViewBinding;

/**
 * Binds a tagged book row. The root is a LinearLayout, and the row holds a content
 * ConstraintLayout, a round cover and a TagView.
 */
public final class ItemTaggedBookBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final ImageView imageC;

    @NonNull
    public final RoundImageView roundCover;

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

    /**
     * The fourth argument, tvCollectBook, is stored as imageB. The field name and the parameter
     * name differ, so callers must keep this argument in that position.
     */
    public ItemTaggedBookBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout layoutContent, @NonNull ImageView imageA,
            @NonNull ImageView tvCollectBook, @NonNull ImageView imageC,
            @NonNull RoundImageView roundCover, @NonNull TagView tagView,
            @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
            @NonNull TextView textD, @NonNull TextView textE, @NonNull TextView textF) {
        this.root = rootView;
        this.layoutContent = layoutContent;
        this.imageA = imageA;
        this.imageB = tvCollectBook;
        this.imageC = imageC;
        this.roundCover = roundCover;
        this.tagView = tagView;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.textE = textE;
        this.textF = textF;
    }

    /**
     * Returns the LinearLayout root passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
