/*
 * Binds an inflated header block whose root is a LinearLayout, finding an image, a nested
 * LinearLayout, a RecyclerView and a title text view by id. Each lookup runs only if the previous
 * one succeeded, and the first miss throws a NullPointerException with that id's resource name.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class ListHeaderBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final ImageView image;

	@NonNull
	public final LinearLayout content;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final TextView title;

	/**
	 * bind supplies image from iv, content from ll_more, recyclerView from rv and title from tv.
	 */
	public ListHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
		this.root = rootView;
		this.image = imageView;
		this.content = linearLayout;
		this.recyclerView = recyclerView;
		this.title = textView;
	}

	@NonNull
	public static ListHeaderBinding bind(@NonNull View rootView) {
		int id = R.id.iv;
		ImageView image = rootView.findViewById((int) (id));
		if (image != null) {
			id = R.id.ll_more;
			LinearLayout content = rootView.findViewById((int) (id));
			if (content != null) {
				id = R.id.rv;
				RecyclerView recyclerView = rootView.findViewById((int) (id));
				if (recyclerView != null) {
					id = R.id.tv;
					TextView title = rootView.findViewById((int) (id));
					if (title != null) {
						// The root cast throws ClassCastException if the view passed to bind is
						// not a LinearLayout.
						return new ListHeaderBinding((LinearLayout) rootView, image, content, recyclerView, title);
					}
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
