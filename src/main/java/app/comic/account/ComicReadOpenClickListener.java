/*
 * Click handler on the reader. It records the click, opens the login dialog over the reader's
 * activity, then closes the reader's chapterAdapter dialog if there is one.
 */
package app.comic.account;

import android.view.View;

import app.ad.LoginAuthHelper;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

public final class ComicReadOpenClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public ComicReadOpenClickListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        LoginAuthHelper.INSTANCE.showLoginDialog(this.activity.getActivity());
        DialogWrapper dialogWrapper = this.activity.chapterAdapter;
        // A null chapterAdapter is allowed; in that case only the login dialog opens.
        if (dialogWrapper != null) {
            dialogWrapper.dismiss();
        }
    }
}
