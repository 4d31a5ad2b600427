/*
 * Opens AgeActivity, clicks the second bracket's image and checks that it alone is selected, then
 * clicks the second bracket's text. That click must record the choice in two private preference
 * files, start SplashRotationActivity and finish the page.
 */
package com.dravevel.comic.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dravevel.comic.mvvm.view.activity.AgeActivity;
import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

import org.junit.Test;

/** First run: the age bracket is chosen, kept in prefs, and the splash screen follows. */
public class AgeTest extends LoginTestBase {
    @Test
    public void choosesAgeBracket() {
        AgeActivity page = open(AgeActivity.class, null);
        page.getBinding().imageB.performClick();
        assertTrue(page.getBinding().imageB.isSelected());
        assertFalse(page.getBinding().imageA.isSelected());
        page.getBinding().textB.performClick();
        assertTrue(page.getSharedPreferences("ageCheck", Context.MODE_PRIVATE).getBoolean("ageCheck", false));
        // Bracket B is stored as 2. A missing key would read back as the default 0 and fail here.
        assertEquals(2, page.getSharedPreferences("age", Context.MODE_PRIVATE).getInt("age", 0));
        assertEquals(SplashRotationActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }
}
