package com.dravevel.comic.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.ad.store.AdStore;
import app.ads.dialog.RedEnvelopeDialog;
import app.api.AboutService;
import app.api.AdService2;
import app.comic.home.HomeFragment;

/** A signed-in user taps the new-user gift pop-up and the home tab's floating ad: each reaches its target. */
public class AdRouteTest extends PayTestBase {
    /**
     * Read from the application's shadow, so a start made through any context in the test is
     * caught.
     */
    static Intent nextScreen() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theGiftPopUpOpensTheVipPage() {
        // The gift dialog shows the icon of the first ad the server returns for "9". The ad is
        // kept where the app holds its splash ad.
        AdStore.splashAd = new AdService2().fetchAds("9").blockingFirst().getData().get(0);
        RedEnvelopeDialog gift = new RedEnvelopeDialog(host(), AdStore.splashAd.getIcon());
        gift.dialog.show();
        gift.dialog.contentView.findViewById(R.id.iv).performClick();
        assertEquals(VipActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void theFloatingAdOpensItsComic() {
        // The config is stored before the fragment is added, so the home tab has it when it sets
        // up the floating ad.
        AdStore.appConfig = new AboutService().fetchConfig().blockingFirst().getData();
        FragmentActivity screen = host();
        HomeFragment home = new HomeFragment();
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The click handler exists only once the floating ad is set up; invoking it earlier would
        // hit null.
        await(() -> home.getMBinding().dragView.getClickIcon() != null);
        home.getMBinding().dragView.getClickIcon().invoke();
        Intent opened = nextScreen();
        assertEquals(ComicDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The comic id travels as a string extra named "id".
        assertEquals("104", opened.getStringExtra("id"));
    }
}
