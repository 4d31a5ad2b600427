/*
 * Binds the fragment_home layout, whose root is a FrameLayout holding tabs, a ViewPager and
 * several frames. inflate creates the tree with no parent and calls bind. bind finds eight
 * required children in order and throws a NullPointerException naming the first missing ID.
 * Otherwise the constructor copies each argument into its field by position.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;
import com.dravevel.comic.mvvm.view.widget.MyFrameLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class HomeTabsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DragFloatActionView dragView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final MyFrameLayout flTop;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llTeenager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager vp;

  /**
   * Parameter names differ from the field names, and assignment goes by position: for example, the
   * drag_view view arrives as floatButton and is stored in dragView, and fl_top arrives as
   * customFrame.
   */
  public HomeTabsBinding(@NonNull FrameLayout rootView, @NonNull DragFloatActionView floatButton,
      @NonNull FrameLayout contentLayout, @NonNull MyFrameLayout customFrame,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.dragView = floatButton;
    this.flContent = contentLayout;
    // Holds the fl_top view, passed in as customFrame.
    this.flTop = customFrame;
    this.fl = frameLayout;
    this.imageView = imageView;
    // Holds the ll_teenager view, passed in as linearLayout.
    this.llTeenager = linearLayout;
    this.tabLayout = tabLayout;
    this.vp = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static HomeTabsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root detached and its XML layout params unapplied
        // until the caller attaches it.
        return bind(inflater.inflate(R.layout.fragment_home, null, false));
    }

    @NonNull
    public static HomeTabsBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // Lookups run in this order, and the first null jumps straight to the throw, so the
            // later IDs are not checked at all.
            id = R.id.drag_view;
            DragFloatActionView dragView = rootView.findViewById(id);
            if (dragView == null) {
                break missingId;
            }
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.fl_top;
            // The view under fl_top must be a MyFrameLayout, or the implicit cast at this
            // assignment throws ClassCastException.
            MyFrameLayout flTop = rootView.findViewById(id);
            if (flTop == null) {
                break missingId;
            }
            // fl is a separate ID from fl_content and fl_top; because all three are frames, using
            // the wrong ID would bind the wrong frame without any error.
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.ll_teenager;
            LinearLayout llTeenager = rootView.findViewById(id);
            if (llTeenager == null) {
                break missingId;
            }
            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }
            id = R.id.vp;
            // vp must resolve to a ViewPager; it is the last lookup, so reaching the return means
            // every child exists.
            ViewPager vp = rootView.findViewById(id);
            if (vp == null) {
                break missingId;
            }
            // The root is cast to FrameLayout only now, after all eight children were found.
            return new HomeTabsBinding((FrameLayout) rootView, dragView, flContent, flTop, fl, imageView, llTeenager, tabLayout, vp);
        }
        // Example: if only tab_layout is absent, the message ends in id/tab_layout, because the
        // six earlier lookups passed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
