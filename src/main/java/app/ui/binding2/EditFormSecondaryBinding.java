package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Has the same fields as EditFormBinding, with its own constructor parameter names. It has no
 * lookup method.
 */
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
	 * The container argument is dropped. errorIcon goes to icon1 and checkIcon to icon2, so the
	 * field order follows the parameter order.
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
}
