/*
 * Binds an already inflated card layout whose root must be a ConstraintLayout. bind looks up a
 * CardView, three image views and a title text view in a fixed order and throws a
 * NullPointerException naming the first absent id. The root itself also fills llContainer0, so
 * that field and root refer to one object. Callers read the other fields directly, and getRoot
 * returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class CardImageBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ImageView ivCoverImage1;

	@NonNull
	public final ImageView ivLock;

	@NonNull
	public final ImageView ivNew;

	@NonNull
	public final ConstraintLayout llContainer0;

	@NonNull
	public final TextView tvCatalogName;

	public CardImageBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView, @NonNull ImageView imageViewBg, @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewOverlay, @NonNull ConstraintLayout constraintLayout, @NonNull TextView textViewTitle) {
		this.root = rootView;
		this.ivCoverImage1 = imageViewBg;
		this.ivLock = imageViewIcon;
		this.ivNew = imageViewOverlay;
		this.llContainer0 = constraintLayout;
		this.tvCatalogName = textViewTitle;
	}

	@NonNull
	public static CardImageBinding bind(@NonNull View rootView) {
		// Lookup order decides the error message: if both iv_lock and iv_new are absent, the
		// message names iv_lock because it is checked first.
		int id = R.id.card;
		CardView cardView = rootView.findViewById((int) (id));
		if (cardView != null) {
			id = R.id.iv_cover_image1;
			ImageView imageViewBg = rootView.findViewById((int) (id));
			if (imageViewBg != null) {
				id = R.id.iv_lock;
				ImageView imageViewIcon = rootView.findViewById((int) (id));
				if (imageViewIcon != null) {
					id = R.id.iv_new;
					ImageView imageViewOverlay = rootView.findViewById((int) (id));
					if (imageViewOverlay != null) {
						// This cast throws ClassCastException when the root is some other type,
						// before the title lookup runs.
						ConstraintLayout layout = (ConstraintLayout) rootView;
						id = R.id.tv_catalog_name;
						TextView titleTextView = rootView.findViewById((int) (id));
						if (titleTextView != null) {
							return new CardImageBinding((ConstraintLayout) rootView, cardView, imageViewBg, imageViewIcon, imageViewOverlay, layout, titleTextView);
						}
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
