/*
 * Clickable text span on the password login screen. If the activity marks the mobile number as
 * valid, a click opens ForgetPasswordActivity with the etMobile text under "mobile". Otherwise it
 * shows a toast built from a decoded string resource. updateDrawState skips the superclass call,
 * so the span gets no underline or link colour.
 */
package app.comic.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.util.ActivityStack;
import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class MobileBindSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public MobileBindSpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        // mobileValid is read from the activity at click time, not when the span is created.
        if (this.activity.mobileValid) {
            Bundle bundle = new Bundle();
            EditText etMobile = this.activity.getBinding().etMobile;
            Intrinsics.checkNotNullExpressionValue(etMobile, "binding.etMobile");
            bundle.putString("mobile", etMobile.getText().toString());
            ActivityStack.startActivityWithExtras(ForgetPasswordActivity.class, bundle);
            // Returning here means the toast appears only for an invalid number.
            return;
        }
        String string = this.activity.getString(R.string.mobile_bind_span_toast);
        ToastUtils.show(string != null ? StringDecoder.decodeWithSalt(string, "") : "");
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
