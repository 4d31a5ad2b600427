/*
 * Holds a header's root FrameLayout plus two texts and one image, filled only through the
 * constructor because no bind or inflate method is present. getRoot returns the frame passed
 * first, and argument order alone decides which TextView becomes textA and which becomes textB.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final TextView textA;
    public final TextView textB;
    public final ImageView closeButton;

    /**
     * extraImage becomes closeButton; extraView and extraDivider are discarded, so callers cannot
     * reach them through
     * this binding.
     */
    public HeaderItemBinding(FrameLayout root, View extraView, TextView textA, ImageView extraImage, TextView textB, View extraDivider) {
        this.root = root;
        this.textA = textA;
        this.textB = textB;
        this.closeButton = extraImage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
