package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import common.binding.RootBinding;

/**
 * Holds the views of a search bar layout; the searchBar argument is not kept.
 */
public final class SearchBarBinding3 implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView actionText;

  /**
   * searchBar is a second ConstraintLayout distinct from rootView, and only rootView is returned
   * by getRoot.
   */
  public SearchBarBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchBar, @NonNull EditText inputField,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView actionText) {
    this.root = rootView;
    this.inputField = inputField;
    this.containerLayout = containerLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
