/*
 * Click handler for the reader's finish-task panel. It clears two reader flags, sends label "22"
 * through the reader's finishTaskViewModel, shows a task-finished toast, then closes the panel.
 */
package app.comic.account;

import android.app.Activity;
import android.view.View;

import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.callback.LabelCallback;
import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;

import kotlin.jvm.internal.Intrinsics;

public final class FinishTaskClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;
    public final DialogWrapper panel;

    public FinishTaskClickListener(ComicReadActivityV2 activity, DialogWrapper dialogWrapper) {
        this.activity = activity;
        this.panel = dialogWrapper;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        // Cleared before the dismiss so that a dismiss check on this flag, such as
        // ComicReadDismissListener's, sees false.
        this.activity.isCacheEnabled = false;
        this.activity.isFullscreen = false;
        LabelCallback finishTaskViewModel = this.activity.finishTaskViewModel;
        // If finishTaskViewModel is null, the click throws UninitializedPropertyAccessException
        // after both flags are already cleared, and the panel stays open.
        if (finishTaskViewModel != null) {
            finishTaskViewModel.onLabel("22");
            Activity activity2 = this.activity.getActivity();
            String tips = this.activity.getString(R.string.task_finish_task_tips);
            // The toast uses the read-task layout, two color resources and the decoded tips text,
            // which is empty when the resource string is null.
            ToastUtils.show(activity2, R.layout.toast_read_task, R.color.text_on_accent, R.color.text_primary_color, tips != null ? StringDecoder.decodeWithSalt(tips, "") : "");
            this.panel.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("finishTaskViewModel");
        throw null;
    }
}
