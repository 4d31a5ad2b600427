package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of dialog_ks_ad: the root and one field per view the screen reaches.
 */
public final class BannerCardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView badge;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout layout;

    public BannerCardBinding(@NonNull LinearLayout root, @NonNull TextView badge, @NonNull CardView card, @NonNull ImageView image, @NonNull ConstraintLayout layout) {
        this.root = root;
        this.badge = badge;
        this.card = card;
        this.image = image;
        this.layout = layout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static BannerCardBinding inflate(@NonNull LayoutInflater inflater) {
        // The class name differs from its layout: this inflates dialog_ks_ad. Search by that name
        // when editing the XML.
        return bind(inflater.inflate(R.layout.dialog_ks_ad, null, false));
    }

    /**
     * rootView must be the root of dialog_ks_ad. A view missing anywhere under it stops the search
     * at that id.
     */
    @NonNull
    public static BannerCardBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.badge;
            TextView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.card;
            CardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }
            id = R.id.layout;
            ConstraintLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }
            // The cast to LinearLayout comes after the four lookups, so a root of another type
            // fails here with ClassCastException.
            return new BannerCardBinding((LinearLayout) rootView, badge, card, image, layout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
