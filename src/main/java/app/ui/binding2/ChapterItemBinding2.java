/*
 * Binds the activity_teenager layout, whose root is a LinearLayout. inflate builds the view tree
 * without a parent, and bind resolves five required children by ID, throwing on the first one
 * absent. Fields take the constructor arguments by position, so the iv_back view lands in
 * iconImage, while tv_content, tv_open and tv_title keep field names that match their IDs.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class ChapterItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are assigned by position; the three TextViews share a type, so a reordered call
   * would compile and cross them without warning.
   */
  public ChapterItemBinding2(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText) {
    this.root = rootView;
    this.fl = containerLayout;
    this.iconImage = iconImage;
    // Receives the tv_content view, passed in as the titleText argument.
    this.tvContent = titleText;
    this.tvOpen = subtitleText;
    // Receives the tv_title view, passed in as timeText.
    this.tvTitle = timeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static ChapterItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passing null as parent leaves the result detached; the caller must attach the returned
        // root before it is shown.
        return bind(inflater.inflate(R.layout.activity_teenager, null, false));
    }

    @NonNull
    public static ChapterItemBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // fl is looked up first, so a layout lacking both fl and tv_title reports fl.
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_back;
            // The image with ID iv_back is the view later stored in iconImage.
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // The cast of the root to LinearLayout runs last, so a different root type throws
            // ClassCastException only after all children were found.
            return new ChapterItemBinding2((LinearLayout) rootView, fl, ivBack, tvContent, tvOpen, tvTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
