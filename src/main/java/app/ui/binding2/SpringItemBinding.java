/*
 * Binds a layout rooted in a SpringLayout that exposes one image and one text. inflate passes the
 * new view tree to bind, which looks up four children by id and throws naming the first missing
 * one. Otherwise it calls the constructor, which stores only imageA and textA.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class SpringItemBinding implements ViewBinding {
    public final SpringLayout root;
    public final ImageView imageA;
    public final TextView textA;

    /**
     * extraImage1 and extraImage2 receive image1 and image2 from bind and are then discarded.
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

    @NonNull
    public static SpringItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the returned root still has to be attached
        // by the caller.
        return bind(inflater.inflate(R.layout.activity_special_event, null, false));
    }

    @NonNull
    public static SpringItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.imageA;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }
            // image1 and image2 are required by bind even though the binding keeps neither.
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.textA;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }
            // The root must be a SpringLayout, or this cast throws ClassCastException.
            return new SpringItemBinding((SpringLayout) rootView, imageA, image1, image2, textA);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
