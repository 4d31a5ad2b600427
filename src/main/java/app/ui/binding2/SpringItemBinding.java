package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Typed view holder for an item whose root is a SpringLayout.
 */
public final class SpringItemBinding implements ViewBinding {
    public final SpringLayout root;
    public final ImageView imageA;
    public final TextView textA;

    /**
     * extraImage1 and extraImage2 are not stored; only imageA and textA are reachable.
     */
    public SpringItemBinding(SpringLayout root, ImageView imageA, ImageView extraImage1, ImageView extraImage2, TextView textA) {
        this.root = root;
        this.imageA = imageA;
        this.textA = textA;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
