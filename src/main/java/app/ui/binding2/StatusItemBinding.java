package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Typed view holder for a status item under a LinearLayout root.
 */
public final class StatusItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * All arguments are stored as given, with no null checks.
     */
    public StatusItemBinding(LinearLayout root, ImageView imageA, ImageView imageB, TextView textA, TextView textB, TextView textC) {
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
