/*
 * Binds a book detail layout whose root is a ConstraintLayout. bind fetches seven required
 * children in a fixed order, and the first one not found stops binding with a NullPointerException
 * that names its ID. On success the constructor stores typed references in final fields, and the
 * root is reachable both as root and as contentLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenneLin.R;

import androidx.viewbinding.ViewBinding;

public final class BookDetailBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  public BookDetailBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull TextView readText, @NonNull View dividerView,
      @NonNull TextView subtitleText, @NonNull TextView authorText,
      @NonNull TextView timeText, @NonNull TextView countText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.subtitleText = subtitleText;
    this.authorText = authorText;
    this.timeText = timeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BookDetailBinding2 bind(@NonNull View view) {
    // Set to each ID just before its lookup, so it still holds the failing ID when control reaches
    // the throw.
    int id;
    missingId: {
      // The root doubles as contentLayout; a root of another type fails here with
      // ClassCastException rather than with the missing-ID message.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      // Lookups run in this order, so when several IDs are absent the message names the earliest,
      // for example tv_title_1 rather than tv_state_2.
      id = R.id.tv_title_1;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_read;
      TextView readText = view.findViewById(id);
      if (readText == null) {
        break missingId;
      }

      id = R.id.vw_divider_2;
      // Fetched as a plain View, so a view of any type with this ID passes; the typed lookups
      // throw ClassCastException at assignment if the view they find is not a TextView.
      View dividerView = view.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView subtitleText = view.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_type_2;
      TextView authorText = view.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_ratio_2;
      TextView timeText = view.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_state_2;
      TextView countText = view.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      // Only reached when none of the seven lookups broke out of the block.
      return new BookDetailBinding2((ConstraintLayout) view, contentLayout, titleText, readText,
          dividerView, subtitleText, authorText, timeText, countText);
    }
    // id still holds the ID whose lookup returned null, because each assignment comes before its
    // null check.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
