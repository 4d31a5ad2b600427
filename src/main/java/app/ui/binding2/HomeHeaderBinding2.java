/*
 * Keeps the root ConstraintLayout, a content FrameLayout and a nested TitleItemBinding of a header
 * layout; getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeHeaderBinding2 implements ViewBinding {

    public final FrameLayout contentFrame;

    public final ConstraintLayout root;

    /**
     * Callers reach the included title row's icon and texts through this nested binding, for
     * example innerBinding.tvTitle.
     */
    public final TitleItemBinding innerBinding;

    /**
     * Arguments are positional; the FrameLayout is the sixth and the TitleItemBinding the seventh.
     */
    public HomeHeaderBinding2(@NonNull ConstraintLayout constraintLayout2, @NonNull View view,
                              @NonNull View view2, @NonNull View view3, @NonNull View view4,
                              @NonNull FrameLayout frameLayout2, @NonNull TitleItemBinding titleItemBinding,
                              @NonNull ImageView imageView, @NonNull ImageView imageView2,
                              @NonNull ImageView imageView3, @NonNull TextView textView,
                              @NonNull TextView textView2, @NonNull TextView textView3) {
        root = constraintLayout2;
        contentFrame = frameLayout2;
        innerBinding = titleItemBinding;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
