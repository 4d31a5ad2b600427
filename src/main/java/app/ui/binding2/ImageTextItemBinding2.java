/*
 * Binds the item_category_tag layout. inflate builds it, adds it to a parent if asked, and then
 * calls bind. bind finds an image and a label under the ConstraintLayout root and throws naming
 * the first absent ID. The root object also fills contentLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenneLin.R;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ImageTextItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView labelText;

  public ImageTextItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView iconImage,
      @NonNull TextView labelText) {
    this.root = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextItemBinding2 bind(@NonNull View view) {
    // Holds the current lookup's ID for the error message after the labeled block.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either child
      // lookup runs.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.iv_cover;
      // The iv_cover lookup comes first, so if both children are missing the message names
      // iv_cover.
      ImageView iconImage = view.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView labelText = view.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      // Root and contentLayout are the same object.
      return new ImageTextItemBinding2((ConstraintLayout) view, contentLayout, iconImage,
          labelText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public static ImageTextItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply the layout params while deferring
        // the add, so the returned view is the item itself rather than the parent.
        View root = inflater.inflate(R.layout.item_category_tag, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
