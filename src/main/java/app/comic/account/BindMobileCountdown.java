/*
 * Counts down the resend delay on the bind-mobile screen. Each tick writes the remaining seconds
 * into the resend button, and the button is reset when time runs out.
 */
package app.comic.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dravevel.comic.mvvm.view.activity.SafeBindMobileActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BindMobileCountdown extends CountDownTimer {
    public final SafeBindMobileActivity activity;

    /**
     * Only j2 (total milliseconds) and j3 (tick interval) reach CountDownTimer; j is not used.
     */
    public BindMobileCountdown(SafeBindMobileActivity safeBindMobileActivity, long j, long j2, long j3) {
        super(j2, j3);
        this.activity = safeBindMobileActivity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Adding one rounds up: with 59400 ms left, 59400 / 1000 = 59 is shown as "60s", and "0s"
        // never appears while time remains.
        String second = String.valueOf((millisUntilFinished / 1000) + 1) + "s";
        TextView tvResend = this.activity.getBinding().tvResend;
        Intrinsics.checkNotNullExpressionValue(tvResend, "binding.tvResend");
        tvResend.setText(second);
    }

    @Override
    public void onFinish() {
        this.activity.resetResendButton();
    }
}
