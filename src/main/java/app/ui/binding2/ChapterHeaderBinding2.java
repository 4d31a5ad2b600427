package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import common.binding.RootBinding;

/**
 * Holds a chapter header; several constructor arguments are accepted but not stored as fields.
 */
public final class ChapterHeaderBinding2 implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView dateText;

  /**
   * summaryDivider, countGroup, centerGuide, flagImage and summaryExpandDivider are not kept, so
   * they cannot be reached through this binding.
   */
  public ChapterHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull View summaryDivider, @NonNull ImageView coverImage,
      @NonNull Group countGroup, @NonNull Guideline centerGuide, @NonNull ImageView flagImage,
      @NonNull TextView titleText, @NonNull TextView authorText,
      @NonNull TextView summaryText, @NonNull View summaryExpandDivider,
      @NonNull TextView dateText) {
    this.root = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.authorText = authorText;
    this.summaryText = summaryText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
