/*
 * Binds the activity_free layout: inflate builds it without a parent, and bind finds fl,
 * fragment_container and iv_back by id, throwing a NullPointerException that names the first id it
 * cannot find. The binding keeps the root LinearLayout, the fl frame and the back image as fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ItemHeaderBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    public final FrameLayout fl;
    /**
     * imageView holds the view found under R.id.iv_back.
     */
    public final ImageView imageView;

    public ItemHeaderBinding2(LinearLayout rootView, FrameLayout frameLayout, FrameLayout container, ImageView imageView) {
        this.rootView = rootView;
        this.fl = frameLayout;
        this.imageView = imageView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false means the root gets no parent layout params and
        // is not attached.
        return bind(inflater.inflate(R.layout.activity_free, null, false));
    }

    @NonNull
    public static ItemHeaderBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's root must be one;
            // fragmentContainer goes in as the third argument.
            return new ItemHeaderBinding2((LinearLayout) rootView, fl, fragmentContainer, ivBack);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
