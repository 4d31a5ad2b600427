/*
 * Binds an inflated list item whose root is a ConstraintLayout, resolving a CardView, a
 * RatioImageView, a TagView and three text views by id. Each lookup is gated on the previous one,
 * so the first missing view aborts the chain with a NullPointerException that names it. The layout
 * field and root both hold the same cast root view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;
import com.dravevel.comic.R;

public final class CardItemBinding3 implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final RatioImageView ratioImage;

	@NonNull
	public final TagView tagView;

	@NonNull
	public final TextView tvAuthor;

	@NonNull
	public final TextView tvDesc;

	@NonNull
	public final TextView tvName;

	/**
	 * Whatever the parameter names say, tvAuthor, tvDesc and tvName receive the views bind found
	 * under tv_author, tv_desc and tv_name, in that order.
	 */
	public CardItemBinding3(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layout, @NonNull CardView cardView, @NonNull RatioImageView ratioImage, @NonNull TagView tagView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView priceText) {
		this.root = rootView;
		this.layout = layout;
		this.ratioImage = ratioImage;
		this.tagView = tagView;
		this.tvAuthor = titleText;
		this.tvDesc = subtitleText;
		this.tvName = priceText;
	}

	@NonNull
	public static CardItemBinding3 bind(@NonNull View rootView) {
		// The cast runs first, so a root of another type fails with ClassCastException before any
		// lookup is done.
		ConstraintLayout layout = (ConstraintLayout) rootView;
		int id = R.id.card_view;
		CardView cardView = rootView.findViewById((int) (id));
		if (cardView != null) {
			id = R.id.iv_cover_image1;
			RatioImageView ratioImage = rootView.findViewById((int) (id));
			if (ratioImage != null) {
				id = R.id.tag_view;
				TagView tagView = rootView.findViewById((int) (id));
				if (tagView != null) {
					id = R.id.tv_author;
					TextView titleText = rootView.findViewById((int) (id));
					if (titleText != null) {
						id = R.id.tv_desc;
						TextView subtitleText = rootView.findViewById((int) (id));
						if (subtitleText != null) {
							id = R.id.tv_name;
							TextView priceText = rootView.findViewById((int) (id));
							if (priceText != null) {
								return new CardItemBinding3((ConstraintLayout) rootView, layout, cardView, ratioImage, tagView, titleText, subtitleText, priceText);
							}
						}
					}
				}
			}
		}
		// Because id is reassigned just before each lookup, the message names exactly the view
		// that was not found, for example R.id.tag_view when only the tag view is missing.
		throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
