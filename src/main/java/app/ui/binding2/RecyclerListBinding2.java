/*
 * Binds the fragment_home_free layout: a LinearLayout root holding a frame, a SpaceRecyclerView
 * and a SpringLayout. inflate builds the tree without a parent and passes it to bind. bind
 * resolves the three ids in order and throws naming the first missing one. When all are found, it
 * casts the root and builds the binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.dravevel.comic.mvvm.view.widget.SpaceRecyclerView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class RecyclerListBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * FrameLayout found under R.id.fl.
     */
    @NonNull
    public final FrameLayout frameContainer;

    /**
     * The view under R.id.rv must be a SpaceRecyclerView, or the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final SpaceRecyclerView recyclerList;

    @NonNull
    public final SpringLayout springLayout;

    public RecyclerListBinding2(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContainer,
            @NonNull SpaceRecyclerView recyclerList, @NonNull SpringLayout springLayout) {
        this.root = rootView;
        this.frameContainer = frameContainer;
        this.recyclerList = recyclerList;
        this.springLayout = springLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached, because the parent is null and attachToRoot is false, so
        // the caller must attach it.
        return bind(inflater.inflate(R.layout.fragment_home_free, null, false));
    }

    @NonNull
    public static RecyclerListBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A null lookup breaks out before the return, so the throw sees the id that failed.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.rv;
            SpaceRecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }
            id = R.id.spring_layout;
            SpringLayout springLayout = rootView.findViewById(id);
            if (springLayout == null) {
                break missingId;
            }
            // The LinearLayout cast of the root comes after the child checks, so a missing child
            // is reported first.
            return new RecyclerListBinding2((LinearLayout) rootView, fl, rv, springLayout);
        }
        // The message carries the resource name, such as package:id/spring_layout.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
