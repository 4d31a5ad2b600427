/*
 * Binds a form layout whose root is a ConstraintLayout. bind looks up ten child views by id, among
 * them three EditTexts for mobile number, password and verification code, three icons, a title and
 * an action text, and passes them to the constructor. A missing id stops the lookups and throws a
 * NullPointerException naming that resource. Callers supply an already inflated root to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import com.dravevel.comic.R;

public final class LoginBinding2 implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * usernameInput is filled from the view with id et_mobile.
     */
    public final EditText usernameInput;
    public final EditText passwordInput;
    /**
     * codeInput comes from et_verify_code.
     */
    public final EditText codeInput;
    public final FrameLayout frameLayout;
    public final ImageView iconLeft;
    public final ImageView iconRight;
    public final ImageView iconTop;
    public final TextView titleText;
    public final TextView actionText;

    /**
     * After rootView and container, the nine remaining arguments fill the fields in declaration
     * order.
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
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A null result breaks to the throw after the block, so if both fl and icon_top are
        // missing the message names fl, the earlier lookup.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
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
            id = R.id.icon_left;
            ImageView iconLeft = rootView.findViewById(id);
            if (iconLeft == null) {
                break missingId;
            }
            // This id is written in camelCase, iconRight, so the layout resource must use that
            // exact name.
            id = R.id.iconRight;
            ImageView iconRight = rootView.findViewById(id);
            if (iconRight == null) {
                break missingId;
            }
            id = R.id.icon_top;
            ImageView iconTop = rootView.findViewById(id);
            if (iconTop == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.action_text;
            TextView actionText = rootView.findViewById(id);
            if (actionText == null) {
                break missingId;
            }
            // cl is the ConstraintLayout found inside the tree and is passed as container; the
            // root is also cast to ConstraintLayout, so both the root and the cl child must be of
            // that type.
            return new LoginBinding2((ConstraintLayout) rootView, cl, etMobile, etPassword, etVerifyCode, fl, iconLeft, iconRight, iconTop, titleText, actionText);
        }
        // Reached only through a break, so id names the view that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
