package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for a text item with a ConstraintLayout root.
 */
public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView textA;
    public final TextView textB;

    /**
     * extraLayout is accepted for positional compatibility but not kept.
     */
    public TextItemBinding(ConstraintLayout root, ConstraintLayout extraLayout, ImageView image, TextView textA, TextView textB) {
        this.root = root;
        this.image = image;
        this.textA = textA;
        this.textB = textB;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
