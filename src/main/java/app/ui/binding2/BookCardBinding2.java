/*
 * Binds a book card layout whose root is a ConstraintLayout. bind looks up seven required children
 * by resource ID in a fixed order. It stops at the first one that is not found and throws a
 * NullPointerException carrying that ID's resource name. When every lookup succeeds, it builds the
 * binding, whose final fields give typed access to the views. The root object serves both as root
 * and as contentLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenneLin.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class BookCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RatioImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final TextView authorText;

  @NonNull
  public final TextView summaryText;

  public BookCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull RatioImageView coverImage, @NonNull TextView titleText,
      @NonNull LinearLayout bottomLayout, @NonNull TagView tagView,
      @NonNull TextView authorText, @NonNull TextView summaryText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.tagView = tagView;
    this.authorText = authorText;
    this.summaryText = summaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static BookCardBinding2 bind(@NonNull View view) {
    // Holds the ID of the lookup in progress, so after an early exit from the labeled block it
    // still names the view that was not found.
    int id;
    // Any break out of this labeled block skips the return and lands on the throw below, so the
    // exception runs only when a lookup returned null.
    missingId: {
      // Throws ClassCastException before any lookup if the view passed in is not a
      // ConstraintLayout, so a wrong root type is never reported as a missing ID.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      // Order matters for the error message: when both card and tv_title are absent, the exception
      // names card because it is checked first.
      id = R.id.card;
      CardView cardView = view.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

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

      id = R.id.ll_bottom;
      LinearLayout tagContainer = view.findViewById(id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_view;
      TagView tagView = view.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView authorText = view.findViewById(id);
      if (authorText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView summaryText = view.findViewById(id);
      if (summaryText == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views; the view is cast again for the root
      // argument, so root and contentLayout end up as the same instance.
      return new BookCardBinding2((ConstraintLayout) view, contentLayout, cardView, coverImage,
          titleText, tagContainer, tagView, authorText, summaryText);
    }
    // getResourceName turns the stored integer ID into its full package:type/entry name, so the
    // message shows a readable name such as one ending in id/iv_cover.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
