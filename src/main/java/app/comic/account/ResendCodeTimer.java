/*
 * Countdown for the resend-code label on the change-password screen. Each tick writes the seconds
 * left into label3. When the countdown ends, the label is enabled again with the get-code text and
 * the primary text color. The timer never disables the label itself; it only re-enables it at the
 * end.
 */
package app.comic.account;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ad.StringDecoder;
import app.ui.binding2.EditFormBinding;
import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.SafeChangePasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResendCodeTimer extends CountDownTimer {
    public final SafeChangePasswordActivity activity;

    public ResendCodeTimer(SafeChangePasswordActivity activity, long millis, long millisInFuture, long countDownInterval) {
        // millisInFuture sets the total length and countDownInterval sets the tick spacing, both
        // in milliseconds.
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Seconds are integer-divided, then one is added: 59,400 ms left shows "60s", 999 ms shows
        // "1s", and exactly 60,000 ms shows "61s".
        String str = (millisUntilFinished / 1000) + 1 + "s";
        TextView textView = ((EditFormBinding) this.activity.getBinding()).label3;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.label3");
        textView.setText(str);
    }

    @Override
    public void onFinish() {
        SafeChangePasswordActivity safeChangePasswordActivity = this.activity;
        int i = SafeChangePasswordActivity.FLAG_NONE;
        TextView textView = ((EditFormBinding) safeChangePasswordActivity.getBinding()).label3;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.label3");
        textView.setEnabled(true);
        TextView textView2 = ((EditFormBinding) safeChangePasswordActivity.getBinding()).label3;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.label3");
        String resendText = safeChangePasswordActivity.getString(R.string.forget_password_get_safe_code);
        // A null resource string leaves the label empty.
        textView2.setText(resendText != null ? StringDecoder.decodeWithSalt(resendText, "") : "");
        ((EditFormBinding) safeChangePasswordActivity.getBinding()).label3.setTextColor(ContextCompat.getColor(safeChangePasswordActivity, R.color.text_primary_color));
    }
}
