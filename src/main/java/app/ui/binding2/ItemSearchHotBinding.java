package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of item_search_hot: the root and one field per view the screen reaches.
 */
public final class ItemSearchHotBinding implements ViewBinding {
    /**
     * root and content are both LinearLayouts. root is the view given to bind(); content is the
     * child with id content.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTag;

    public ItemSearchHotBinding(@NonNull LinearLayout root, @NonNull LinearLayout content, @NonNull ImageView icon, @NonNull ImageView thumbnail, @NonNull TextView tvName, @NonNull TextView tvTag) {
        this.root = root;
        this.content = content;
        this.icon = icon;
        this.thumbnail = thumbnail;
        this.tvName = tvName;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Requires content, icon, thumbnail, tv_name and tv_tag under rootView, and the first absent
     * one is named. icon and thumbnail are both ImageViews, so swapping them in the constructor
     * call compiles silently.
     */
    @NonNull
    public static ItemSearchHotBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.content;
            LinearLayout content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }
            // A root that is not a LinearLayout fails here with a ClassCastException.
            return new ItemSearchHotBinding((LinearLayout) rootView, content, icon, thumbnail, tvName, tvTag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
