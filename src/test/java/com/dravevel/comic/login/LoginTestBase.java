package com.dravevel.comic.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import android.app.Dialog;
import android.view.KeyEvent;

import com.dravevel.comic.R;
import com.melvitix.tools.widget.VerifyCodeView;

import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.util.ActivityStack;

/** Logged-out start for each test, screens opened as the system would, and a password login. */
@Config(application = App.class)
public abstract class LoginTestBase extends ServerTestBase {
    /**
     * AdStore and ActivityStack are static and outlive each test. Without this reset, one test's
     * login, SMS number, request time or open screens would carry into the next.
     */
    @Before
    public void loggedOut() {
        AdStore.userInfo = null;
        AdStore.accessToken = null;
        AdStore.setSmsMobile("");
        AdStore.lastRequestTime = 0L;
        ActivityStack.activities.clear();
    }

    static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Bundle mobile(String mobile) {
        Bundle bundle = new Bundle();
        bundle.putString("mobile", mobile);
        return bundle;
    }

    /** The next screen the app started (null if none). */
    static Intent started() {
        // Reads from the application's shadow, so starts from any activity are seen. Each call
        // takes one intent off the queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void login(String mobile, String password) {
        LoginPasswordActivity page = open(LoginPasswordActivity.class, null);
        page.getBinding().etMobile.setText(mobile);
        page.getBinding().etPassword.setText(password);
        page.getBinding().tvLogin.performClick();
        // Returns only once the login has filled AdStore.userInfo.
        await(() -> AdStore.userInfo != null);
    }

    /** A new account, made by logging in with an SMS code to a number the backend has not seen. */
    static void smsUser(String mobile) {
        com.dravevel.comic.mvvm.view.activity.LoginSmsVerifyActivity verify =
                open(com.dravevel.comic.mvvm.view.activity.LoginSmsVerifyActivity.class, mobile(mobile));
        verify.getBinding().inputField.setText(code(mobile));
        verify.getBinding().titleText.performClick();
        await(() -> AdStore.userInfo != null);
    }

    /** Asks the backend for a code to this number through the screen's own resend button, and returns it. */
    static String code(String mobile) {
        // CODES holds the last code handed out per number, so this call waits for a newer one. A
        // screen must ask for a code first, or no new code ever appears.
        String last = CODES.get(mobile);
        await(() -> server.smsCode(mobile) != null && !server.smsCode(mobile).equals(last));
        CODES.put(mobile, server.smsCode(mobile));
        return server.smsCode(mobile);
    }

    private static final java.util.Map<String, String> CODES = new java.util.HashMap<>();

    /** Lets the app's requests come back when no state change marks the end (a refused request). */
    static void settle() {
        // 1500 ms is the time allowed for a refused request to come back.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }

    /** Presses confirm on the confirm dialog the screen just showed. */
    static void confirmDialog() {
        // Uses only the most recent dialog, which must contain b_confirm.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.b_confirm).performClick();
    }

    /** Types digits on a code field. */
    static void type(VerifyCodeView view, String digits) {
        for (char c : digits.toCharArray()) {
            // Only digits are expected. KEYCODE_0 to KEYCODE_9 are consecutive, so '7' gives
            // KEYCODE_0 + 7.
            int key = KeyEvent.KEYCODE_0 + (c - '0');
            view.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
    }
}
