/*
 * Holds views supplied by the caller around a SpringLayout root: a RecyclerView, a second
 * SpringLayout reference and an image view, with no lookup or inflation here.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class SpringRecyclerBinding implements ViewBinding {

	@NonNull
	public final SpringLayout root;

	@NonNull
	public final RecyclerView recyclerView;

	@NonNull
	public final SpringLayout springLayout;

	@NonNull
	public final ImageView imageView;

	/**
	 * Nothing checks that springLayout differs from rootView, so both fields may point at the same
	 * view.
	 */
	public SpringRecyclerBinding(@NonNull SpringLayout rootView, @NonNull RecyclerView recyclerView, @NonNull SpringLayout springLayout, @NonNull ImageView imageView) {
		this.root = rootView;
		this.recyclerView = recyclerView;
		this.springLayout = springLayout;
		this.imageView = imageView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
