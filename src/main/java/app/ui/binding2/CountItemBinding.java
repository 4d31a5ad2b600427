/*
 * Binds a row layout with an icon and three texts. bind checks that each child exists, in a fixed
 * order, before building the binding, and throws naming the first missing id. The root view fills
 * two fields, root and frame, so both refer to the same FrameLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

public final class CountItemBinding implements ViewBinding {
    public final FrameLayout root;
    public final FrameLayout frame;
    public final ImageView imageA;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    public CountItemBinding(FrameLayout root, FrameLayout frame, ImageView imageA, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.frame = frame;
        this.imageA = imageA;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static CountItemBinding bind(View view) {
        int id;
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a FrameLayout fails with
            // ClassCastException even if every child is present.
            FrameLayout frame = (FrameLayout) view;
            ImageView imageA = view.findViewById(R.id.iv_type);
            if (imageA == null) {
                id = R.id.iv_type;
                break missingId;
            }
            TextView textA = view.findViewById(R.id.tv_content);
            if (textA == null) {
                id = R.id.tv_content;
                break missingId;
            }
            TextView textB = view.findViewById(R.id.tv_count);
            if (textB == null) {
                id = R.id.tv_count;
                break missingId;
            }
            TextView textC = view.findViewById(R.id.tv_type);
            if (textC == null) {
                id = R.id.tv_type;
                break missingId;
            }
            // The root is cast again here; it is the same object already held in frame.
            return new CountItemBinding((FrameLayout) view, frame, imageA, textA, textB, textC);
        }
        // Example: if iv_type and tv_content exist but tv_count does not, id holds the tv_count id
        // and the exception names that resource; tv_type is never searched.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
