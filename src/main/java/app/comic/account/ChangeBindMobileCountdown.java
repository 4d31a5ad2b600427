/*
 * Counts down the resend delay on the change-bind-mobile screen. The remaining seconds go into the
 * binding's actionText view on each tick, and the activity resets the resend button when the timer
 * finishes.
 */
package app.comic.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import app.ui.binding2.LoginBinding2;
import com.dravevel.comic.mvvm.view.activity.SafeChangeBindMobileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeBindMobileCountdown extends CountDownTimer {
    public final SafeChangeBindMobileActivity activity;

    /**
     * Only j2 (total milliseconds) and j3 (tick interval) reach CountDownTimer; j is not used.
     */
    public ChangeBindMobileCountdown(SafeChangeBindMobileActivity safeChangeBindMobileActivity, long j, long j2,
                              long j3) {
        super(j2, j3);
        this.activity = safeChangeBindMobileActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up the same way: with 1200 ms left, 1200 / 1000 + 1 gives "2s".
        String str = String.valueOf((millisUntilFinished / 1000) + 1) + "s";
        // getBinding() is cast to LoginBinding2, so the activity's binding must be of that type or
        // a ClassCastException is thrown.
        TextView tvResend = ((LoginBinding2) this.activity.getBinding()).actionText;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setText(str);
    }

    @Override
    public void onFinish() {
        this.activity.resetResendButton();
    }
}
