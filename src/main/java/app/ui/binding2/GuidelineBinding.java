/*
 * Holds the root ConstraintLayout, a content FrameLayout and an image view of a layout that
 * includes a Guideline. All of them are supplied to the constructor, and getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

public final class GuidelineBinding implements ViewBinding {

    public final FrameLayout contentFrame;

    public final ImageView imageView;

    public final ConstraintLayout root;

    /**
     * Of the two ImageView arguments, the second becomes the imageView field, so argument order
     * decides which image callers reach.
     */
    public GuidelineBinding(@NonNull ConstraintLayout constraintLayout2,
                            @NonNull FrameLayout frameLayout2, @NonNull Guideline guideline,
                            @NonNull ImageView imageView, @NonNull ImageView imageView2,
                            @NonNull TextView textView, @NonNull TextView textView2,
                            @NonNull View view) {
        root = constraintLayout2;
        contentFrame = frameLayout2;
        this.imageView = imageView2;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
