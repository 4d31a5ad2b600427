package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds two images and two texts under a ConstraintLayout, all supplied by the caller.
 */
public final class ImageTextBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView image1;

	@NonNull
	public final ImageView image2;

	@NonNull
	public final TextView text1;

	@NonNull
	public final TextView text2;

	/**
	 * The fifth TextView argument is accepted but not stored.
	 */
	public ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textViewPlaceholder) {
		this.root = rootView;
		this.image1 = imageView1;
		this.image2 = imageView2;
		this.text1 = textView1;
		this.text2 = textView2;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
