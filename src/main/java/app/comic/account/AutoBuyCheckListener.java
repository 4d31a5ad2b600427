/*
 * Check-change listener for the auto-buy switch on the settings screen: every change is logged
 * with the click tracker, and for a user with loaded info the new state is sent to the activity's
 * view model as "1" (checked) or "0" (unchecked).
 */
package app.comic.account;

import android.widget.CompoundButton;

import app.track.ClickTracker;
import app.callback.ValueCallback2;
import com.dravevel.comic.mvvm.view.activity.SetUpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SetUpActivity activity;

    public AutoBuyCheckListener(SetUpActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // android.widget.CompoundButton$OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        ClickTracker.track(button);
        // Without user info the toggle is tracked but not passed on.
        if(this.activity.userInfo != null) {
            ValueCallback2 autoBuyViewModel = this.activity.cacheViewModel;
            // An unset view model raises Kotlin's uninitialized-property exception instead of
            // being skipped.
            if(autoBuyViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("autoBuyViewModel");
                throw null;
            }
            autoBuyViewModel.onValue(isChecked ? "1" : "0");
        }
    }
}
