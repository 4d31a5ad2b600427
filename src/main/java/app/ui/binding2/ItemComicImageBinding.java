package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of item_comic_image: the root and one field per view the screen reaches.
 */
public final class ItemComicImageBinding implements ViewBinding {
    /**
     * The FrameLayout passed to bind(). There is no inflate method, so callers must supply an
     * already inflated view.
     */
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView badge;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LinearLayout llAd;

    @NonNull
    public final FrameLayout lyAd;

    public ItemComicImageBinding(@NonNull FrameLayout root, @NonNull TextView badge, @NonNull ImageView iv, @NonNull LinearLayout llAd, @NonNull FrameLayout lyAd) {
        this.root = root;
        this.badge = badge;
        this.iv = iv;
        this.llAd = llAd;
        this.lyAd = lyAd;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * ll_ad must be a LinearLayout and ly_ad a FrameLayout. A view of another type under either id
     * throws a ClassCastException at its assignment rather than reporting a missing view.
     */
    @NonNull
    public static ItemComicImageBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.badge;
            TextView badge = rootView.findViewById(id);
            if (badge == null) {
                break missingId;
            }
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.ll_ad;
            LinearLayout llAd = rootView.findViewById(id);
            if (llAd == null) {
                break missingId;
            }
            id = R.id.ly_ad;
            FrameLayout lyAd = rootView.findViewById(id);
            if (lyAd == null) {
                break missingId;
            }
            // A root that is not a FrameLayout fails only here, after every lookup has passed.
            return new ItemComicImageBinding((FrameLayout) rootView, badge, iv, llAd, lyAd);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
