package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.dravevel.comic.mvvm.view.activity.TeenagerActivity;
import com.dravevel.comic.mvvm.view.activity.TeenagerCloseActivity;
import com.dravevel.comic.mvvm.view.activity.TeenagerPasswordActivity;
import com.dravevel.comic.mvvm.view.activity.TeenagerPasswordReconfirmActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Teenager mode: set a 4-digit password twice to turn it on, enter it to turn it off. */
public class TeenagerTest extends LoginTestBase {
    @Test
    public void turnsOnAndOff() {
        TeenagerActivity home = open(TeenagerActivity.class, null);
        home.getBinding().tvOpen.performClick();
        Intent next = started();
        assertEquals(TeenagerPasswordActivity.class.getName(), next.getComponent().getClassName());
        TeenagerPasswordActivity first = Robolectric.buildActivity(TeenagerPasswordActivity.class, next).setup().get();
        // The code field takes key events rather than setText, so digits are typed as key presses.
        type(first.getBinding().et, "1234");
        first.getBinding().tv.performClick();
        next = started();
        TeenagerPasswordReconfirmActivity again = Robolectric.buildActivity(TeenagerPasswordReconfirmActivity.class, next).setup().get();
        type(again.getBinding().verifyCode, "1234");
        again.getBinding().text.performClick();
        // The mode is stored in prefs, so reading it through the home screen's context sees the
        // write from the reconfirm screen.
        assertTrue(status(home));
        assertTrue(again.isFinishing());
        // The home screen follows the stored mode without being recreated.
        assertTrue(home.getTeenagerMode());

        // Once the mode is on, the same button leads to the close screen.
        home.getBinding().tvOpen.performClick();
        next = started();
        assertEquals(TeenagerCloseActivity.class.getName(), next.getComponent().getClassName());
        TeenagerCloseActivity close = Robolectric.buildActivity(TeenagerCloseActivity.class, next).setup().get();
        type(close.getBinding().et, "1234");
        close.getBinding().tv.performClick();
        assertFalse(status(home));
        assertFalse(home.getTeenagerMode());
    }

    /**
     * The prefs file and the key are both "teenagerStatus". When nothing is stored, the result is
     * false.
     */
    private static boolean status(Context context) {
        return context.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).getBoolean("teenagerStatus", false);
    }
}
