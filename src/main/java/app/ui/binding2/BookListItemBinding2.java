/*
 * Binds a book list row whose root is a LinearLayout. bind finds the cover image and three text
 * views by ID and aborts with a NullPointerException naming the first one missing. The root object
 * fills both root and infoLayout, and every field is final once the constructor returns.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fenneLin.R;
import com.melvitix.tools.widget.RatioImageView;

import androidx.viewbinding.ViewBinding;

public final class BookListItemBinding2 implements ViewBinding {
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

  public BookListItemBinding2(@NonNull LinearLayout rootView,
      @NonNull RatioImageView coverImage, @NonNull TextView titleText,
      @NonNull LinearLayout infoLayout, @NonNull TextView authorText,
      @NonNull TextView ratingText) {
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
  public static BookListItemBinding2 bind(@NonNull View view) {
    // Holds the ID being looked up, so the message after the labeled block can name it.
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

      // Cast between lookups: a root that is not a LinearLayout throws ClassCastException, but
      // only when iv_cover and iv_more were already found.
      LinearLayout infoLayout = (LinearLayout) view;

      // The lookups here are the same as in BookItemBinding except that authorText comes from
      // tv_label instead of tv_content.
      id = R.id.tv_label;
      TextView authorText = view.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView ratingText = view.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      // Reached only when all four child lookups succeeded; the root is passed twice, as rootView
      // and as infoLayout.
      return new BookListItemBinding2((LinearLayout) view, coverImage, titleText, infoLayout,
          authorText, ratingText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
