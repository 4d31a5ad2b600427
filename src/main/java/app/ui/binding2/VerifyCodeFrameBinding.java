package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;

/**
 * Has the same shape as VerifyCodeBinding, with identical fields and constructor. Like it, this
 * class offers no lookup, so the caller passes in every view.
 */
public final class VerifyCodeFrameBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final VerifyCodeView verifyCode;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	public VerifyCodeFrameBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.root = rootView;
		this.verifyCode = verifyCodeView;
		this.frame = frameLayout;
		this.image = imageView;
		this.text = textView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
