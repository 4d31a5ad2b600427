package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of view_drag_float_action: the root and one field per view the screen reaches.
 */
public final class LayoutBinding implements ViewBinding {
    /**
     * No bind or inflate here. Whoever constructs this supplies the three views directly, and
     * nothing checks that they come from one layout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    public LayoutBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageFirst, @NonNull ImageView imageSecond) {
        this.root = root;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
