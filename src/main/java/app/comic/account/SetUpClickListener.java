/*
 * Runs the settings screen's completion callback from a dialog button and then closes the dialog,
 * tracking the click first.
 */
package app.comic.account;

import android.view.View;

import app.callback.CompleteCallback;
import app.ui.picker.DialogWrapper;
import app.track.ClickTracker;

import com.dravevel.comic.mvvm.view.activity.SetUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SetUpClickListener implements View.OnClickListener {

    public final SetUpActivity activity;

    public final DialogWrapper presenter;

    public SetUpClickListener(SetUpActivity activity, DialogWrapper presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        ClickTracker.track(it);
        CompleteCallback completeCallback = activity.userViewModel;
        // If userViewModel is unset, an uninitialised-property exception naming viewModel is
        // thrown and the dialog stays open; the throw null after it is never reached because that
        // call always throws.
        if (completeCallback != null) {
            completeCallback.onComplete();
            presenter.dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
