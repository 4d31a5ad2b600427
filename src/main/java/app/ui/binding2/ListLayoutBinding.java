/*
 * Binds a list screen whose root is a SpringLayout holding a RecyclerView and an empty-state
 * LinearLayout. bind finds the two children by id, throws with the first missing one's resource
 * name, and otherwise builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ListLayoutBinding implements ViewBinding {
    public final SpringLayout root;
    public final LinearLayout llCommentNull;
    public final RecyclerView rv;
    public final SpringLayout springLayout;

    public ListLayoutBinding(SpringLayout root, LinearLayout layout, RecyclerView list, SpringLayout springLayout) {
        this.root = root;
        this.llCommentNull = layout;
        this.rv = list;
        this.springLayout = springLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given at inflation, so the caller must attach the returned root itself.
        return bind(inflater.inflate(R.layout.fragment_message_system, null, false));
    }

    @NonNull
    public static ListLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.ll_comment_null;
            LinearLayout llCommentNull = rootView.findViewById(id);
            if (llCommentNull == null) {
                break missingId;
            }
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            // The root is cast twice and passed as both root and springLayout, so those two fields
            // refer to the same object. A root of another type throws ClassCastException.
            return new ListLayoutBinding((SpringLayout) rootView, llCommentNull, rv, (SpringLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
