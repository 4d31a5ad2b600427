/*
 * Holds typed references to a home screen's views under a ConstraintLayout root, so callers can
 * reach them without findViewById. The constructor does no lookup: the caller must have located
 * each view first. Fields are final and assigned once from the constructor arguments, each from
 * the argument of the same name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import androidx.viewbinding.ViewBinding;

public final class HomeBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final DragFloatActionView floatButton;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SpringLayout scrollLayout;

  @NonNull
  public final TextView moreText;

  /**
   * Thirteen arguments are bound by position; several share a type, such as the two ImageViews, so
   * callers must keep the order exactly as declared here.
   */
  public HomeBinding2(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull CardView cardView, @NonNull DragFloatActionView floatButton,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull ImageView closeImage, @NonNull LinearLayout headerLayout,
      @NonNull RecyclerView recyclerView, @NonNull SpringLayout scrollLayout,
      @NonNull TextView moreText) {
    // The root is the view returned by getRoot, which the host displays or adds to a parent.
    this.root = rootView;
    this.banner = banner;
    this.titleText = titleText;
    this.cardView = cardView;
    this.floatButton = floatButton;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.closeImage = closeImage;
    // recyclerView and scrollLayout are stored as separate references; this class does not link
    // them.
    this.recyclerView = recyclerView;
    this.scrollLayout = scrollLayout;
    this.moreText = moreText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
