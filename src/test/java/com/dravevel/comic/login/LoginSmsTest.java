package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;
import com.dravevel.comic.mvvm.view.activity.LoginSmsVerifyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.store.AdStore;

public class LoginSmsTest extends LoginTestBase {
    @Test
    public void smsCodeLogsIn() {
        LoginSmsActivity entry = open(LoginSmsActivity.class, null);
        entry.getBinding().etMobile.setText("13900000001");
        // Asking for a code opens the verify screen, which is read from the next started intent.
        entry.getBinding().tvGetCode.performClick();
        Intent next = started();
        assertEquals(LoginSmsVerifyActivity.class.getName(), next.getComponent().getClassName());
        LoginSmsVerifyActivity verify = Robolectric.buildActivity(LoginSmsVerifyActivity.class, next).setup().get();
        // Waits for the code the server issued for this number.
        verify.getBinding().inputField.setText(code("13900000001"));
        verify.getBinding().titleText.performClick();
        await(() -> AdStore.userInfo != null);
        assertTrue(verify.isFinishing());
        // A finished login closes the entry screen as well as the verify screen.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        LoginSmsVerifyActivity verify = open(LoginSmsVerifyActivity.class, mobile("13900000002"));
        String right = code("13900000002");
        // Whichever of the two six-digit values differs from the right code is entered, so the
        // attempt is always wrong.
        verify.getBinding().inputField.setText(right.equals("111111") ? "222222" : "111111");
        verify.getBinding().titleText.performClick();
        // Waits for the request to end, since a refusal changes no login state.
        await(() -> !verify.isSubmitting());
        assertNull(AdStore.userInfo);
        assertFalse(verify.isFinishing());
    }
}
