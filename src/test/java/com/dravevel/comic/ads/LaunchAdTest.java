package com.dravevel.comic.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.view.activity.LauncherActivity;
import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.ad.AdLoader;
import app.ad.store.AdStore;
import app.comic.account.LauncherAdListener;

/** The launch ad gets no fill: the launcher keeps no ad and, with the config in, moves on to the splash screen. */
@Config(application = App.class)
public class LaunchAdTest extends ServerTestBase {
    @Test
    public void noFillLetsLauncherMoveOn() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();
        // Config counts as fetched, so only the ad outcome decides whether the launcher moves on.
        launcher.configFetched = true;
        AdLoader.loadLauncherAd(launcher, new LauncherAdListener(launcher));
        // Runs what the ad load posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // No fill leaves AdStore.nativeAd unset.
        assertNull(AdStore.nativeAd);
        assertTrue(launcher.splashFinished);
        assertTrue(launcher.isFinishing());
        // The next started activity must be the splash screen, not any other one.
        assertEquals(SplashRotationActivity.class.getName(),
                shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
