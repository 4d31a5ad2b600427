/*
 * Holds a LinearLayout root, a FrameLayout and an image view supplied by the caller. Nothing here
 * inflates or looks up views, so the caller decides which views go in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView image;

	public FrameImageBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout2, @NonNull ImageView imageView) {
		this.root = rootView;
		this.frame = frameLayout1;
		this.image = imageView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
