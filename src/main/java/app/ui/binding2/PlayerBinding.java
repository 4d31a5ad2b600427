/*
 * Binds an inflated player layout with a FrameLayout root, resolving a mask view, a progress bar,
 * a PlayPauseView, an overlay view and an MPVV by id. Lookups are chained, so the first absent id
 * ends the chain with a NullPointerException naming it. When all five are found, they are stored
 * as public final fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.view.widget.player.MPVV;
import com.dravevel.comic.mvvm.view.widget.player.PlayPauseView;
import com.dravevel.comic.R;

public final class PlayerBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final View maskView;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final PlayPauseView ppv;

	@NonNull
	public final View overlay;

	@NonNull
	public final MPVV playerView;

	public PlayerBinding(@NonNull FrameLayout frameLayout, @NonNull View mask, @NonNull ProgressBar progressBar, @NonNull PlayPauseView playPauseView, @NonNull View overlayView, @NonNull MPVV playerView) {
		this.root = frameLayout;
		this.maskView = mask;
		this.progressBar = progressBar;
		this.ppv = playPauseView;
		this.overlay = overlayView;
		this.playerView = playerView;
	}

	@NonNull
	public static PlayerBinding bind(@NonNull View rootView) {
		// maskView comes from the bv id, so the layout must keep that id for this lookup to
		// succeed.
		int id = R.id.bv;
		View maskView = rootView.findViewById((int) (id));
		if (maskView != null) {
			id = R.id.progress_bar;
			ProgressBar progressBar = rootView.findViewById((int) (id));
			if (progressBar != null) {
				id = R.id.ppv;
				// The declared type is checked on assignment, so a view of another class under ppv
				// fails with ClassCastException rather than the missing-view message.
				PlayPauseView playPauseView = rootView.findViewById((int) (id));
				if (playPauseView != null) {
					id = R.id.overlay;
					View overlay = rootView.findViewById((int) (id));
					if (overlay != null) {
						id = R.id.player_view;
						MPVV playerView = rootView.findViewById((int) (id));
						if (playerView != null) {
							// The root cast throws ClassCastException when the view given to bind
							// is not a FrameLayout.
							return new PlayerBinding((FrameLayout) rootView, maskView, progressBar, playPauseView, overlay, playerView);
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
