package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;
import com.dravevel.comic.mvvm.view.activity.QQEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.LoginAuthHelper;
import app.ad.store.AdStore;

/** One-key login is not ready, QQ and WeChat are not available here: each ends on the SMS login page, logged out. */
public class ThirdPartyLoginTest extends LoginTestBase {
    /**
     * Asking for one-key login while it is not ready falls back to starting the SMS login page,
     * which the next started intent shows.
     */
    @Test
    public void oneKeyQqAndWeChatEndInSmsLogin() {
        LoginSmsActivity sms = open(LoginSmsActivity.class, null);
        LoginAuthHelper.INSTANCE.showLoginDialog(sms);
        assertEquals(LoginSmsActivity.class.getName(), started().getComponent().getClassName());

        sms.getBinding().otherLogin.tvQq.performClick();
        Intent qq = started();
        assertEquals(QQEntryActivity.class.getName(), qq.getComponent().getClassName());
        // Runs the QQ entry screen itself, so it finishes and hands control back before WeChat is
        // tried on the same SMS page.
        Robolectric.buildActivity(QQEntryActivity.class, qq).setup();
        settle();

        sms.getBinding().otherLogin.tvWx.performClick();
        settle();
        // Without WeChat installed, the tap starts nothing, and neither route leaves a stored
        // user.
        assertNull(started());
        assertNull(AdStore.userInfo);
    }
}
