/*
 * Inflates or binds a password-change form with a ConstraintLayout root. inflate creates the tree
 * detached from any parent and hands it to bind. bind looks up nine views in a fixed order inside
 * a labeled block: a missing view breaks out to the throw, and finding all nine returns from
 * inside the block. The binding then exposes the two inputs, the frame, two icons and three labels
 * as public final fields.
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

public final class EditFormBinding implements ViewBinding {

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
	 * In bind's argument order, input1 and input2 are et_password and et_verify_code, and icon1
	 * and icon2 are iv_back and iv_password_clear. label1 to label3 are tv_finish, tv_mobile and
	 * tv_resend.
	 */
	public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout, @NonNull EditText inputField1, @NonNull EditText inputField2, @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewIcon1, @NonNull ImageView imageViewIcon2, @NonNull TextView textViewLabel1, @NonNull TextView textViewLabel2, @NonNull TextView textViewLabel3) {
		this.root = rootView;
		this.input1 = inputField1;
		this.input2 = inputField2;
		this.frame = frameLayout;
		this.icon1 = imageViewIcon1;
		this.icon2 = imageViewIcon2;
		this.label1 = textViewLabel1;
		this.label2 = textViewLabel2;
		this.label3 = textViewLabel3;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

    @NonNull
    public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout attributes have no parent
        // to resolve against, so the caller attaches getRoot() itself.
        return bind(inflater.inflate(R.layout.activity_safe_change_password, null, false));
    }

    @NonNull
    public static EditFormBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // The labeled block lets each failed check jump straight to the throw below without
        // nesting ifs, and the return on success leaves the method before the throw is reached.
        missingId: {
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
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
            // The cast requires the layout root to be a ConstraintLayout. The cl view found above
            // is passed as a separate argument.
            return new EditFormBinding((ConstraintLayout) rootView, cl, etPassword, etVerifyCode, fl, ivBack, ivPasswordClear, tvFinish, tvMobile, tvResend);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
