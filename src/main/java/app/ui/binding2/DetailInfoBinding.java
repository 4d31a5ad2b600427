/*
 * Binds an inflated price-detail layout with a ConstraintLayout root by resolving seven views by
 * id, each one only after the one before it was found. A missing view stops the chain and throws a
 * NullPointerException naming that id. If all seven are found, the root is cast and the views are
 * handed to the constructor.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class DetailInfoBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView originalPrice;

	@NonNull
	public final View divider;

	@NonNull
	public final TextView svipItemSubtitle;

	@NonNull
	public final TextView svipItemTitle;

	@NonNull
	public final TextView tvPrice;

	@NonNull
	public final TextView tvSvipSuggestions;

	/**
	 * Fields follow bind's lookup order: originalPrice is original_price, divider is the view
	 * found as svip_item_bg, then svip_item_subtitle, svip_item_title, tv_price and
	 * tv_svip_suggestions.
	 */
	public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textViewTitle, @NonNull TextView textViewPlaceholder2, @NonNull View view, @NonNull TextView textViewInfo1, @NonNull TextView textViewInfo2, @NonNull TextView textViewInfo3, @NonNull TextView textViewInfo4) {
		this.root = rootView;
		this.originalPrice = textViewTitle;
		this.divider = view;
		this.svipItemSubtitle = textViewInfo1;
		this.svipItemTitle = textViewInfo2;
		this.tvPrice = textViewInfo3;
		this.tvSvipSuggestions = textViewInfo4;
	}

	@NonNull
	public static DetailInfoBinding bind(@NonNull View rootView) {
		int id = R.id.original_price;
		TextView title = rootView.findViewById(id);
		if (title != null) {
			// price_unit is required here, so a layout without it fails to bind at this step.
			id = R.id.price_unit;
			TextView text2 = rootView.findViewById(id);
			if (text2 != null) {
				id = R.id.svip_item_bg;
				View divider = rootView.findViewById(id);
				if (divider != null) {
					id = R.id.svip_item_subtitle;
					TextView info1 = rootView.findViewById(id);
					if (info1 != null) {
						id = R.id.svip_item_title;
						TextView info2 = rootView.findViewById(id);
						if (info2 != null) {
							id = R.id.tv_price;
							TextView info3 = rootView.findViewById(id);
							if (info3 != null) {
								id = R.id.tv_svip_suggestions;
								TextView info4 = rootView.findViewById(id);
								if (info4 != null) {
									// The root cast throws ClassCastException if the layout root
									// is not a ConstraintLayout, even after all seven lookups
									// succeed.
									return new DetailInfoBinding((ConstraintLayout) rootView, title, text2, divider, info1, info2, info3, info4);
								}
							}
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
