/*
 * Holds a ConstraintLayout root with a frame, an image and four text views, set directly by its
 * constructor. There is no bind or inflate, so the caller must find the views and pass them in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    /**
     * Fields are filled from parameters with matching names. frameContainer, imageA and textA to
     * textD are stored as given.
     */
    public ItemListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutDanxianA,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageA,
            @NonNull ImageView bookCover, @NonNull TextView textE,
            @NonNull TextView textA, @NonNull TextView textF,
            @NonNull TextView textB, @NonNull TextView textC,
            @NonNull TextView textD) {
        this.root = rootView;
        this.frameContainer = frameContainer;
        this.imageA = imageA;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
