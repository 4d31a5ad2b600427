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

import common.binding.RootBinding;

/**
 * Holds the views of the home tabs layout; every field is assigned once in the constructor and
 * never changes.
 */
public final class HomeTabsBinding implements RootBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final DragFloatActionView floatButton;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MyFrameLayout customFrame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * rootView becomes root and is what getRoot returns, so it must be the outermost view of the
   * inflated layout.
   */
  public HomeTabsBinding(@NonNull FrameLayout rootView, @NonNull DragFloatActionView floatButton,
      @NonNull FrameLayout contentLayout, @NonNull MyFrameLayout customFrame,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.root = rootView;
    this.floatButton = floatButton;
    this.contentLayout = contentLayout;
    this.customFrame = customFrame;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same FrameLayout stored as root, never a new view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
