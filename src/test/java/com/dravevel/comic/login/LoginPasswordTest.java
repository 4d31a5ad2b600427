package com.dravevel.comic.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;

import org.junit.Test;

import app.ad.store.AdStore;

public class LoginPasswordTest extends LoginTestBase {
    @Test
    public void passwordLogsIn() {
        login("13800000001", "pass1234");
        // A password login also sets the access token.
        assertNotNull(AdStore.accessToken);
    }

    @Test
    public void wrongPasswordIsRefused() {
        LoginPasswordActivity page = open(LoginPasswordActivity.class, null);
        page.getBinding().etMobile.setText("13800000001");
        page.getBinding().etPassword.setText("wrong-pass");
        page.getBinding().tvLogin.performClick();
        // A refusal leaves no state to await. userInfo stays null, as loggedOut() left it.
        settle();
        assertNull(AdStore.userInfo);
        assertFalse(page.isFinishing());
    }
}
