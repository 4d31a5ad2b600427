/*
 * Inflates a success-dialog layout rooted at a ConstraintLayout and binds five views by id, in
 * order, through a labeled block. It throws a NullPointerException that names the first id not
 * found. The binding keeps two images and two texts as fields, and inflate is a thin wrapper that
 * detaches the new tree and delegates to bind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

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
	 * text2 receives the view bind found under tv_title, and the tv_tip view is the last argument.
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

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.dialog_vip_success, null, false));
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.image1;
            ImageView image1 = rootView.findViewById(id);
            if (image1 == null) {
                break missingId;
            }
            id = R.id.image2;
            ImageView image2 = rootView.findViewById(id);
            if (image2 == null) {
                break missingId;
            }
            id = R.id.text1;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // tv_tip is the last required id. A layout without it fails here even after the four
            // views above were found.
            id = R.id.tv_tip;
            TextView tvTip = rootView.findViewById(id);
            if (tvTip == null) {
                break missingId;
            }
            // Casting the root to ConstraintLayout fails with ClassCastException if the layout
            // root is another type.
            return new ImageTextBinding((ConstraintLayout) rootView, image1, image2, text1, tvTitle, tvTip);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
