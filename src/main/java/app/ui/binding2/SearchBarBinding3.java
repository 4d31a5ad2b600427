/*
 * Binds the activity_login_sms_verify layout under a ConstraintLayout root. inflate builds it
 * detached, and bind looks up seven required children in order, throwing on the first one missing.
 * The constructor then stores the views by position. The field names follow the constructor
 * parameters rather than the layout IDs, so tv_mobile ends up in subtitleText and tv_resend in
 * actionText.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class SearchBarBinding3 implements ViewBinding {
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
   * Arguments are taken by position; the three TextViews share a type, so reordering them in the
   * bind call would cross titleText, subtitleText and actionText silently.
   */
  public SearchBarBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchBar, @NonNull EditText inputField,
      @NonNull FrameLayout containerLayout, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView actionText) {
    this.root = rootView;
    // Holds the et view, passed in as inputField.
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

    @NonNull
    public static SearchBarBinding3 inflate(@NonNull LayoutInflater inflater) {
        // The parent is null, so the returned root is detached and its XML layout params are not
        // applied until a caller attaches it.
        return bind(inflater.inflate(R.layout.activity_login_sms_verify, null, false));
    }

    @NonNull
    public static SearchBarBinding3 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // cl is the first required child; a layout without it fails before any other lookup.
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            // et must be an EditText; any other type under this ID throws ClassCastException at
            // the assignment.
            id = R.id.et;
            EditText et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.icon_image;
            ImageView iconImage = rootView.findViewById(id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            // tv_mobile is passed on as the subtitleText argument.
            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }
            // tv_resend is passed on as actionText and is the last lookup.
            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only after all seven lookups passed.
            return new SearchBarBinding3((ConstraintLayout) rootView, cl, et, fl, iconImage, titleText, tvMobile, tvResend);
        }
        // For example, if title_text is the first absent ID, the message ends in id/title_text,
        // since the four lookups before it returned views.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
