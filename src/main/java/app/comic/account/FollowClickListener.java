/*
 * Confirm click on a details-screen panel. When the comic id is known, it passes that id to
 * followViewModel.onRemove, then closes the panel.
 */
package app.comic.account;

import android.view.View;

import app.callback.SelectCallback;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final ComicDetailsActivity activity;
    public final DialogWrapper panel;

    public FollowClickListener(ComicDetailsActivity activity, DialogWrapper dialogWrapper) {
        this.activity = activity;
        this.panel = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        String str = this.activity.comicId;
        // A null comicId skips the removal but still dismisses the panel. A known id with a null
        // followViewModel throws before the panel closes.
        if (str != null) {
            SelectCallback followViewModel = this.activity.followViewModel;
            if (followViewModel != null) {
                followViewModel.onRemove(str);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("followViewModel");
                throw null;
            }
        }
        this.panel.dismiss();
    }
}
