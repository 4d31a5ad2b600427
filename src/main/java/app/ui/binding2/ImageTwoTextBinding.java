/*
 * Holds a FrameLayout root, an image view and a text view handed in by the caller, with no
 * inflation or lookup of its own.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ImageTwoTextBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	/**
	 * Of the two text view arguments, only the second becomes the text field.
	 */
	public ImageTwoTextBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull TextView textView1, @NonNull TextView textView2) {
		this.root = rootView;
		this.image = imageView;
		this.text = textView2;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
