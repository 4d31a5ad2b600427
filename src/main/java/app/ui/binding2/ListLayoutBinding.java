package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Typed view holder for a list layout whose root is itself a SpringLayout.
 */
public final class ListLayoutBinding implements ViewBinding {
    public final SpringLayout root;
    public final LinearLayout layout;
    public final RecyclerView list;
    public final SpringLayout springLayout;

    /**
     * root and springLayout are separate parameters and may be the same view if a caller passes it
     * twice.
     */
    public ListLayoutBinding(SpringLayout root, LinearLayout layout, RecyclerView list, SpringLayout springLayout) {
        this.root = root;
        this.layout = layout;
        this.list = list;
        this.springLayout = springLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
