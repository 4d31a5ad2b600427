/*
 * Binds a book row whose root is a LinearLayout. bind looks up the cover image and three text
 * views by ID and fails fast on the first one absent. The resulting object exposes these views as
 * final fields, and the same LinearLayout fills both root and infoLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenneLin.R;
import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class BookItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RatioImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView ratingText;

  public BookItemBinding(@NonNull LinearLayout rootView, @NonNull RatioImageView coverImage,
      @NonNull TextView titleText, @NonNull LinearLayout infoLayout,
      @NonNull TextView authorText, @NonNull TextView ratingText) {
    this.root = rootView;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.infoLayout = infoLayout;
    this.authorText = authorText;
    this.ratingText = ratingText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BookItemBinding bind(@NonNull View view) {
    // Tracks the ID of the current lookup so the throw after the block can report which one
    // failed.
    int id;
    missingId: {
      id = R.id.iv_cover;
      RatioImageView coverImage = view.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_more;
      TextView titleText = view.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after iv_cover and iv_more were found; if either of those is
      // missing, the missing-ID exception comes first.
      LinearLayout infoLayout = (LinearLayout) view;

      id = R.id.tv_content;
      TextView authorText = view.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView ratingText = view.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // Root and infoLayout both receive the view passed in, so changing one changes the other.
      return new BookItemBinding((LinearLayout) view, coverImage, titleText, infoLayout, authorText,
          ratingText);
    }
    // Turns the failed ID into its resource name for the message, for example one ending in
    // id/tv_content when that lookup returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
