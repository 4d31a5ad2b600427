package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;

/**
 * Holds the views of activity_main: the root and one field per view the screen reaches.
 */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final BottomNavigationBar navBar;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final OpenBookView pageView;

    @NonNull
    public final RelativeLayout rl;

    /**
     * Every view is passed in, and nothing here checks them. Whoever calls this must supply views
     * that are actually present.
     */
    public ActivityMainBinding(@NonNull RelativeLayout root, @NonNull BottomNavigationBar navBar, @NonNull FrameLayout fl, @NonNull OpenBookView pageView, @NonNull RelativeLayout rl) {
        this.root = root;
        this.navBar = navBar;
        this.fl = fl;
        this.pageView = pageView;
        this.rl = rl;
    }

    @Override
    @NonNull
    public View getRoot() {
        // This root is the view to attach for the screen; the other fields are views inside it.
        return root;
    }
}
