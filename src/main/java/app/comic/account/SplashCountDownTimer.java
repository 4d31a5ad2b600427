/*
 * Counts down on the splash screen. On each tick it shows the remaining whole seconds in the
 * header subtitle, and it calls goNext when the timer ends. The constructor passes the total time
 * and the tick interval, both in milliseconds, straight to CountDownTimer.
 */
package app.comic.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding2.ItemHeaderBinding;

import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashCountDownTimer extends CountDownTimer {

    public final SplashRotationActivity activity;

    public SplashCountDownTimer(SplashRotationActivity activity, long i, long i2) {
        super(i, i2);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.goNext();
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        activity.getBinding().getRoot().post(new Runnable() {
            @Override
            public final void run() {
                // The remaining time is truncated to whole seconds, so with 2999 ms left the text
                // reads 2S with a leading space.
                String str = " " + (int) (millisUntilFinished / 1000) + "S";
                ItemHeaderBinding itemHeaderBinding = (ItemHeaderBinding) activity.getBinding();
                TextView textView = itemHeaderBinding.subtitleText;
                Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTime");
                textView.setText(str);
            }
        });
    }
}
