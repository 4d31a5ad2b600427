/*
 * Builds the binding for a forgotten-password layout whose root is a ConstraintLayout. bind checks
 * the same nine ids, in the same order, as EditFormBinding, so this layout must define all of
 * them. Lookups run inside a labeled block: the first null jumps out to a NullPointerException
 * that names the id, while success returns the assembled binding from within the block.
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

public final class EditFormSecondaryBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final EditText input1;

	@NonNull
	public final EditText input2;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView icon1;

	@NonNull
	public final ImageView icon2;

	@NonNull
	public final TextView label1;

	@NonNull
	public final TextView label2;

	@NonNull
	public final TextView label3;

	/**
	 * Despite the parameter names, input1 receives the et_password view, icon1 the iv_back view
	 * and icon2 the iv_password_clear view, because bind passes them in lookup order. label1 to
	 * label3 are tv_finish, tv_mobile and tv_resend.
	 */
	public EditFormSecondaryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull EditText emailInput, @NonNull EditText secondInput, @NonNull FrameLayout frameLayout, @NonNull ImageView errorIcon, @NonNull ImageView checkIcon, @NonNull TextView label1, @NonNull TextView label2, @NonNull TextView label3) {
		this.root = rootView;
		this.input1 = emailInput;
		this.input2 = secondInput;
		this.frame = frameLayout;
		this.icon1 = errorIcon;
		this.icon2 = checkIcon;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

    @NonNull
    public static EditFormSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
        // The tree is inflated detached, because the parent is null and attachToRoot is false.
        // bind then validates it, so inflate throws the same exception when the layout lacks one
        // of the ids.
        return bind(inflater.inflate(R.layout.activity_login_forget_password, null, false));
    }

    @NonNull
    public static EditFormSecondaryBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            // et_password is checked right after cl, so if both are missing the message names cl.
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
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_password_clear;
            ImageView ivPasswordClear = rootView.findViewById(id);
            if (ivPasswordClear == null) {
                break missingId;
            }
            id = R.id.tv_finish;
            TextView tvFinish = rootView.findViewById(id);
            if (tvFinish == null) {
                break missingId;
            }
            id = R.id.tv_mobile;
            TextView tvMobile = rootView.findViewById(id);
            if (tvMobile == null) {
                break missingId;
            }
            id = R.id.tv_resend;
            TextView tvResend = rootView.findViewById(id);
            if (tvResend == null) {
                break missingId;
            }
            // A root that is not a ConstraintLayout makes this cast throw ClassCastException, even
            // after every id was found.
            return new EditFormSecondaryBinding((ConstraintLayout) rootView, cl, etPassword, etVerifyCode, fl, ivBack, ivPasswordClear, tvFinish, tvMobile, tvResend);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
