/*
 * Click handler on the details screen that tracks the click, opens the login dialog through
 * LoginAuthHelper, then dismisses the screen's own login dialog if one exists.
 */
package app.comic.account;

import android.view.View;

import app.ad.LoginAuthHelper;
import app.track.ClickTracker;

import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;

public final class DetailsClickListener implements View.OnClickListener {

    public final ComicDetailsActivity activity;

    public DetailsClickListener(ComicDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        LoginAuthHelper.INSTANCE.showLoginDialog(activity.getActivity());
        if (activity.loginDialog != null) {
            activity.loginDialog.dismiss();
        }
    }
}
