/*
 * Wraps a comment row's ConstraintLayout root together with a message TextView and a divider view.
 * The constructor takes views that were already found and does no lookup, so callers must supply
 * all three.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class CommentItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final View dividerView;

  public CommentItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText, @NonNull View dividerView) {
    this.root = rootView;
    this.messageText = messageText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
