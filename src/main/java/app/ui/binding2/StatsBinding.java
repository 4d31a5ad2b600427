package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the two value text views are exposed. Every other view passed to the constructor is
 * discarded.
 */
public final class StatsBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final TextView text1;

	@NonNull
	public final TextView text2;

	/**
	 * Of the ten views, just tvValues1 and tvValues2 are kept, as text1 and text2.
	 */
	public StatsBinding(@NonNull FrameLayout rootView, @NonNull TextView tvStatName1, @NonNull ImageView ivIcon, @NonNull TextView tvPercentage, @NonNull TextView tvTotal, @NonNull TextView tvTimeAgo, @NonNull TextView tvStatName2, @NonNull TextView tvValues1, @NonNull TextView tvValues2, @NonNull View viewDivider) {
		this.root = rootView;
		this.text1 = tvValues1;
		this.text2 = tvValues2;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
