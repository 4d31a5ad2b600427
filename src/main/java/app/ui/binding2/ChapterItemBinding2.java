package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.binding.RootBinding;

/**
 * Holds a chapter list item; all views are supplied by the caller, with no bind method here.
 */
public final class ChapterItemBinding2 implements RootBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  /**
   * titleText, subtitleText and timeText share a type, so argument order decides which TextView
   * each field refers to.
   */
  public ChapterItemBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.root = rootView;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
