package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for a card item whose root is a ConstraintLayout.
 */
public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * extraText1 and extraText2 are not kept; only the views assigned below are reachable
     * afterwards.
     */
    public CardItemBinding(ConstraintLayout root, ImageView imageA, ImageView imageB, TextView extraText1, TextView extraText2, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.imageA = imageA;
        this.imageB = imageB;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
