package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for an input dialog layout with two edit fields under a ConstraintLayout root.
 */
public final class InputDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText editA;
    public final EditText editB;
    public final FrameLayout frame;
    public final ImageView imageA;
    public final ImageView imageB;
    public final ImageView imageC;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * extraLayout is dropped. The remaining ten views are stored in the order they are passed.
     */
    public InputDialogBinding(ConstraintLayout root, ConstraintLayout extraLayout, EditText editA, EditText editB, FrameLayout frame, ImageView imageA, ImageView imageB, ImageView imageC, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.editA = editA;
        this.editB = editB;
        this.frame = frame;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageC = imageC;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
