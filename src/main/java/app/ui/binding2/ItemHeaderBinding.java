/*
 * Holds typed references for a header layout: a ConstraintLayout root with a frame, a Group, an
 * image and two text views. The views are handed to the constructor ready-made, and nothing in
 * this type inflates a layout or looks views up.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group: setting its visibility changes the visibility of every view it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments are read by position, and three of them are ImageViews, so their order in the call
   * decides which one lands in imageView.
   */
  public ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull Group group, @NonNull ImageView leftImage, @NonNull ImageView imageView,
      @NonNull ImageView rightImage, @NonNull LinearLayout linearLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.root = rootView;
    this.frameLayout = frameLayout;
    this.group = group;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
