package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dravevel.comic.mvvm.view.activity.SafeActivity;
import com.dravevel.comic.mvvm.view.activity.SafeBindMobileActivity;
import com.dravevel.comic.mvvm.view.activity.SafeCancelActivity;
import com.dravevel.comic.mvvm.view.activity.SafeChangePasswordActivity;
import com.dravevel.comic.mvvm.view.activity.SafeSetPasswordActivity;

import org.junit.Test;

import app.comic.account.ForgetPasswordActivity;
import app.ui.binding2.EditFormBinding;

/** Account security: bind a phone, set, change and reset a password, delete the account. */
public class SafeTest extends LoginTestBase {
    @Test
    public void bindsPhone() {
        // Each test uses its own new number, so no account is shared between tests.
        smsUser("13900000011");
        SafeActivity safe = open(SafeActivity.class, null);
        // The security screen shows the bound mobile once the account is loaded.
        await(() -> safe.getBinding().tvStatusMobile.getText().toString().equals("13900000011"));
        SafeBindMobileActivity page = open(SafeBindMobileActivity.class, null);
        page.getBinding().etMobile.setText("13900000012");
        // Resend asks the server for a code to the new number, and code() then waits for it.
        page.getBinding().tvResend.performClick();
        page.getBinding().etVerifyCode.setText(code("13900000012"));
        page.getBinding().tvFinish.performClick();
        await(page::isFinishing);
        // A fresh screen reloads the status from the server, which shows that the bind was stored.
        SafeActivity again = open(SafeActivity.class, null);
        await(() -> again.getBinding().tvStatusMobile.getText().toString().equals("13900000012"));
    }

    @Test
    public void setsChangesAndResetsPassword() {
        smsUser("13900000013");
        SafeSetPasswordActivity set = open(SafeSetPasswordActivity.class, null);
        set.getBinding().input.setText("first123");
        set.getBinding().titleText.performClick();
        await(set::isFinishing);

        SafeChangePasswordActivity change = open(SafeChangePasswordActivity.class, mobile("13900000013"));
        EditFormBinding form = (EditFormBinding) change.getBinding();
        // label3 asks for a code, which must happen before code() waits.
        form.label3.performClick();
        form.input1.setText("second123");
        form.input2.setText(code("13900000013"));
        form.label1.performClick();
        await(change::isFinishing);

        // Logs out so the reset runs as a user who has forgotten the password. The final login
        // shows the third password took effect.
        loggedOut();
        ForgetPasswordActivity reset = open(ForgetPasswordActivity.class, mobile("13900000013"));
        reset.getBinding().input1.setText("third123");
        // code() waits for a code newer than the one used for the change, so this screen must send
        // one itself.
        reset.getBinding().input2.setText(code("13900000013"));
        reset.getBinding().label1.performClick();
        await(reset::isFinishing);
        login("13900000013", "third123");
    }

    @Test
    public void deletesAccount() {
        smsUser("13900000014");
        SafeCancelActivity page = open(SafeCancelActivity.class, null);
        page.getBinding().etContent.setText("no longer reading comics");
        page.getBinding().tvConfirm.performClick();
        confirmDialog();
        await(page::isFinishing);
        SafeActivity safe = open(SafeActivity.class, null);
        // After deletion there is no state to await, so settle() is used before ll is checked.
        settle();
        assertEquals(View.GONE, safe.getBinding().ll.getVisibility());
    }
}
