/*
 * Holds a reader panel's root ConstraintLayout, two divider views, a frame container, a nested
 * TitleItemBinding and one title TextView, all handed to the constructor; getRoot returns the
 * root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ReaderPanelBinding implements ViewBinding {
    public final View bottomDivider;

    public final FrameLayout frameContainer;

    public final ConstraintLayout root;

    /**
     * Nested binding through which the included title row's views are reached.
     */
    public final TitleItemBinding innerBinding;

    public final TextView titleText;

    public final View topDivider;

    /**
     * With twenty positional arguments of repeated types, the kept ones are chosen by position:
     * the third and fourth View become topDivider and bottomDivider, the FrameLayout becomes
     * frameContainer, and the seventh TextView becomes titleText.
     */
    public ReaderPanelBinding(@NonNull ConstraintLayout constraintLayout2, @NonNull View view,
                              @NonNull View view2, @NonNull View view3, @NonNull View view4,
                              @NonNull ImageView imageView, @NonNull TextView textView,
                              @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView2,
                              @NonNull TextView textView2, @NonNull TitleItemBinding titleItemBinding,
                              @NonNull ImageView imageView3, @NonNull ImageView imageView4,
                              @NonNull TextView textView3, @NonNull TextView textView4,
                              @NonNull TextView textView5, @NonNull TextView textView6,
                              @NonNull ImageView imageView5, @NonNull TextView textView7,
                              @NonNull View footerView) {
        root = constraintLayout2;
        topDivider = view3;
        bottomDivider = view4;
        frameContainer = frameLayout2;
        innerBinding = titleItemBinding;
        titleText = textView7;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
