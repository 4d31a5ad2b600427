package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import u1653.u1729.u1f24;

/**
 * Holds the three input fields, icons and text views of one layout under a ConstraintLayout root.
 */
public final class LoginBinding2 implements u1f24 {
    public final ConstraintLayout rootView;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final EditText codeInput;
    public final FrameLayout frameLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconTop;
    public final TextView titleText;
    public final TextView actionText;

    /**
     * The container argument is accepted but never stored. Only rootView is kept, so the two
     * ConstraintLayouts must not be confused when calling this.
     */
    public LoginBinding2(ConstraintLayout rootView, ConstraintLayout container, EditText usernameInput, EditText passwordInput, EditText codeInput, FrameLayout frameLayout, ImageView iconLeft, ImageView iconRight, ImageView iconTop, TextView titleText, TextView actionText) {
        this.rootView = rootView;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.codeInput = codeInput;
        this.frameLayout = frameLayout;
        this.iconLeft = iconLeft;
        this.iconRight = iconRight;
        this.iconTop = iconTop;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
