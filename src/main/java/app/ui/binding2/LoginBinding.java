/*
 * Binds the activity_safe_bind_mobile layout. inflate builds it without a parent, and bind checks
 * eight required children, throwing on the first one absent. The constructor then stores the views
 * by position. Fields keep names that follow the layout IDs, while the constructor parameters have
 * other names: et_mobile arrives as usernameField and back_img as clearImage.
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

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ImageView ivMobileClear;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvResend;

  /**
   * Arguments map to fields by position only; swapping two of the same type in the bind call, such
   * as the two EditTexts, would compile and silently cross them.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginBtn, @NonNull EditText usernameField,
      @NonNull EditText passwordField, @NonNull FrameLayout containerLayout,
      @NonNull ImageView clearImage, @NonNull ImageView eyeImage,
      @NonNull TextView loginText, @NonNull TextView registerText) {
    this.root = rootView;
    // Holds the et_mobile view, passed in as usernameField.
    this.etMobile = usernameField;
    // Holds the et_verify_code view, passed in as passwordField.
    this.etVerifyCode = passwordField;
    this.fl = containerLayout;
    // back_img is passed as clearImage and stored in backImg.
    this.backImg = clearImage;
    // iv_mobile_clear arrives as eyeImage and is kept in ivMobileClear.
    this.ivMobileClear = eyeImage;
    this.tvFinish = loginText;
    this.tvResend = registerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

    @NonNull
    public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is detached because the parent is null; the caller attaches it, and
        // only then do the root's XML layout params apply.
        return bind(inflater.inflate(R.layout.activity_safe_bind_mobile, null, false));
    }

    @NonNull
    public static LoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // cl is the first required child, so a layout without it fails before any other
            // lookup.
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.et_mobile;
            // Both input fields must be EditTexts; a view of another type under either ID throws
            // ClassCastException at the assignment.
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }
            id = R.id.et_verify_code;
            EditText etVerifyCode = rootView.findViewById(id);
            if (etVerifyCode == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.back_img;
            ImageView backImg = rootView.findViewById(id);
            if (backImg == null) {
                break missingId;
            }
            id = R.id.iv_mobile_clear;
            ImageView ivMobileClear = rootView.findViewById(id);
            if (ivMobileClear == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }
            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }
            // The root cast to ConstraintLayout happens last, after all eight lookups passed.
            return new LoginBinding((ConstraintLayout) rootView, cl, etMobile, etVerifyCode, fl, backImg, ivMobileClear, tvFinish, tvResend);
        }
        // For example, if only tv_resend is absent, the message ends in id/tv_resend, because id
        // was set to it just before the failing lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
