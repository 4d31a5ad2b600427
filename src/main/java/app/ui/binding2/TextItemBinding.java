/*
 * Binds a row rooted in a ConstraintLayout with an image, a title and a tip text. There is no
 * inflate: callers pass an inflated view to bind. bind requires four children, including an inner
 * ConstraintLayout under cl, and throws naming the first missing one. Otherwise it builds the
 * binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dravevel.comic.R;

public final class TextItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView tvTitle;
    public final TextView tvTip;

    /**
     * extraLayout receives the cl view and is not stored; textA becomes tvTitle and textB becomes
     * tvTip.
     */
    public TextItemBinding(ConstraintLayout root, ConstraintLayout extraLayout, ImageView image, TextView textA, TextView textB) {
        this.root = root;
        this.image = image;
        this.tvTitle = textA;
        this.tvTip = textB;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            // The root itself must be a ConstraintLayout, or the cast throws ClassCastException
            // even though all four children were found.
            return new TextItemBinding((ConstraintLayout) rootView, cl, image, tvTitle, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
