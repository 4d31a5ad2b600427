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
 * Holds the login form views; the loginBtn argument is not kept as a field.
 */
public final class LoginBinding implements RootBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText usernameField;

  @NonNull
  public final EditText passwordField;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final TextView loginText;

  @NonNull
  public final TextView registerText;

  /**
   * loginBtn is a ConstraintLayout separate from rootView; only rootView is exposed through root
   * and getRoot.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginBtn, @NonNull EditText usernameField,
      @NonNull EditText passwordField, @NonNull FrameLayout containerLayout,
      @NonNull ImageView clearImage, @NonNull ImageView eyeImage,
      @NonNull TextView loginText, @NonNull TextView registerText) {
    this.root = rootView;
    this.usernameField = usernameField;
    this.passwordField = passwordField;
    this.containerLayout = containerLayout;
    this.clearImage = clearImage;
    this.eyeImage = eyeImage;
    this.loginText = loginText;
    this.registerText = registerText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }
}
