package unnamed;

import android.view.View;

import com.dravevel.comic.mvvm.view.activity.SetUpEditActivity;

import app.track.ClickTracker;
import app.ui.picker.DialogWrapper;

/**
 * The sex picker of the profile editor: mode 0 picks 1 (boy), mode 1 picks 2 (girl); the label
 * and the save button follow, and the picker closes.
 */
public final class SexSelectClickListener implements View.OnClickListener {
    public final int mode;
    public final SetUpEditActivity activity;
    public final DialogWrapper dialog;

    public SexSelectClickListener(int mode, SetUpEditActivity activity, DialogWrapper dialog) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // Without userInfo nothing changes, but the picker still closes.
        if (activity.userInfo != null) {
            // Any mode other than 0 picks 2.
            int sex = mode == 0 ? 1 : 2;
            activity.userInfo.setSex(sex);
            SetUpEditActivity.getBinding(activity).tvSex.setText(SetUpEditActivity.getSexLabel(activity, sex));
            SetUpEditActivity.showSaveButton(activity);
        }
        dialog.dismiss();
    }
}
