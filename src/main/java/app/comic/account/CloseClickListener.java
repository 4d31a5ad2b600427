/*
 * Click listener for the reimburse screen: each click is logged with the click tracker and then
 * finishes the activity, so tracking runs before the screen closes.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import com.dravevel.comic.mvvm.view.activity.ReimburseActivity;

public final class CloseClickListener implements View.OnClickListener {
    public final ReimburseActivity activity;

    public CloseClickListener(ReimburseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        this.activity.finish();
    }
}
