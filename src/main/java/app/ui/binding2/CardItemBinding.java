/*
 * Holds typed references to the views of one inflated layout so callers can reach them without
 * repeated lookups. inflate creates the view tree and hands it to bind. bind looks up each child
 * by resource id in a fixed order, stops at the first one that is missing and throws with that
 * id's resource name. Only when every child is found does it build the binding through the
 * constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class CardItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageA;
    public final ImageView imageB;
    public final TextView textA;
    public final TextView textB;
    public final TextView textC;

    /**
     * extraText1 and extraText2 are accepted but not stored, so bind requires those two views to
     * exist even though the binding never exposes them. The remaining arguments map onto the
     * same-named fields.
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

    @NonNull
    public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the returned root is
        // detached and the caller must add it to a container itself.
        return bind(inflater.inflate(R.layout.activity_age, null, false));
    }

    @NonNull
    public static CardItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below; the return at
        // its end is reached only when all seven views were found.
        missingId: {
            id = R.id.imageA;
            ImageView imageA = rootView.findViewById(id);
            if (imageA == null) {
                break missingId;
            }
            id = R.id.imageB;
            ImageView imageB = rootView.findViewById(id);
            if (imageB == null) {
                break missingId;
            }
            // text1 and text2 are checked like the others, although the constructor discards them.
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.text2;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }
            id = R.id.textA;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.textB;
            TextView textB = rootView.findViewById(id);
            if (textB == null) {
                break missingId;
            }
            id = R.id.textC;
            TextView textC = rootView.findViewById(id);
            if (textC == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout,
            // even when every child was found.
            return new CardItemBinding((ConstraintLayout) rootView, imageA, imageB, text1, text2, textA, textB, textC);
        }
        // Example: if imageA and imageB exist but text1 does not, id still holds the text1 id here
        // and the message names that resource; the later ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
