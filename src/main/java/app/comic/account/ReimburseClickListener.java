/*
 * Click listener for the reimburse screen that tracks every click and then closes the activity's
 * history dialog, if the getter returns one.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.ReimburseActivity;

public final class ReimburseClickListener implements View.OnClickListener {
    public final ReimburseActivity activity;

    public ReimburseClickListener(ReimburseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        DialogWrapper dialogWrapper = this.activity.getHistoryDialog();
        // When the getter returns null, the click is only tracked.
        if(dialogWrapper != null) {
            dialogWrapper.dismiss();
        }
    }
}
