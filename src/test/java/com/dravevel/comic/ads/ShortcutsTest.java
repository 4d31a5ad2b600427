package com.dravevel.comic.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.view.activity.LauncherActivity;
import com.dravevel.comic.mvvm.view.activity.LucencyActivity;
import com.dravevel.comic.mvvm.view.activity.ShortcutLauncher;
import com.dravevel.comic.mvvm.view.activity.ShortcutUninstallActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.store.AdStore;

/** The launcher shortcuts: reading opens the launcher with the shortcut's mark; uninstall shows a reward video, then
 * the transparent screen whose interstitial gets no fill. */
@Config(application = App.class)
public class ShortcutsTest extends ServerTestBase {
    @Test
    public void readShortcutOpensLauncher() {
        Intent shortcut = new Intent(RuntimeEnvironment.getApplication(), ShortcutLauncher.class).putExtra("shortcut", "shortcut");
        ShortcutLauncher page = Robolectric.buildActivity(ShortcutLauncher.class, shortcut).setup().get();
        // Opening the launcher with the "shortcut" extra copies that mark into the static
        // AdStore.ua.
        assertEquals("shortcut", AdStore.ua);
        // AdStore.ua is static and outlives this test, so it is cleared straight after the check
        // to keep the mark out of later tests.
        AdStore.setUa("");
        assertTrue(page.isFinishing());
        assertEquals(LauncherActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uninstallShortcutShowsRewardThenTransparentScreen() {
        ShortcutUninstallActivity shortcut = Robolectric.buildActivity(ShortcutUninstallActivity.class).setup().get();
        // The reward video and its close run as posted main-looper tasks. Without idling,
        // readyToExit is still false and nothing has started yet.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shortcut.readyToExit);
        assertTrue(shortcut.isFinishing());
        Intent next = shadowOf(shortcut).getNextStartedActivity();
        assertEquals(LucencyActivity.class.getName(), next.getComponent().getClassName());

        LucencyActivity lucency = Robolectric.buildActivity(LucencyActivity.class, next).setup().get();
        // Idling lets the interstitial load end without a fill, which is what allows the back
        // press.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lucency.allowBackPress);
        lucency.onBackPressed();
        assertTrue(lucency.isFinishing());
    }
}
