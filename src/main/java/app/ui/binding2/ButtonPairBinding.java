/*
 * Holds a FrameLayout root, two buttons and a nested FrameLayout passed in by the caller. Nothing
 * here inflates or looks up views, and nothing checks them at run time.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ButtonPairBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final FrameLayout container;

	public ButtonPairBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull FrameLayout frameLayout, @NonNull TextView textViewPlaceholder) {
		this.root = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.container = frameLayout;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
