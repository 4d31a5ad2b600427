/*
 * Click listener for one share option in SafeActivity's dialog. The stored platform label picks
 * the action id that is sent to the activity's view model: the Chinese label for WeChat maps to
 * "wechat" and "QQ" maps to "qq". The dialog is dismissed after every click.
 */
package app.comic.account;

import android.view.View;

import app.track.ClickTracker;
import app.callback.ActionCallback;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.mvvm.view.activity.SafeActivity;

public final class ShareClickListener implements View.OnClickListener {
    public final SafeActivity activity;
    public final String platform;
    public final DialogWrapper dialog;

    public ShareClickListener(SafeActivity activity, String platform, DialogWrapper dialog) {
        super();
        this.activity = activity;
        this.platform = platform;
        this.dialog = dialog;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        ClickTracker.track(view);
        // Labels other than the two handled ones send no action but still close the dialog;
        // platform must be non-null, because switching on a null string throws.
        switch (this.platform) {
            // WeChat
            case "\u5fae\u4fe1": {
                // A missing view model skips the action, and the dialog still closes.
                ActionCallback callback = this.activity.safeViewModel;
                if (callback != null) {
                    callback.onActionWithId("wechat");
                }
                break;
            }
            case "QQ": {
                ActionCallback callback = this.activity.safeViewModel;
                if (callback != null) {
                    callback.onActionWithId("qq");
                }
                break;
            }
        }
        this.dialog.dismiss();
    }
}
