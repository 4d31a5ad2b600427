package com.dravevel.comic.pay;

import static org.junit.Assert.assertEquals;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.SpecialEventActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.ui.binding2.SpringItemBinding;

public class SpecialEventTest extends PayTestBase {
    @Test
    public void theEventOfferPaidMakesAVip() {
        ActivityController<SpecialEventActivity> page = Robolectric.buildActivity(SpecialEventActivity.class).setup();
        // Waits until the event item has loaded and is selected, before tapping it.
        await(() -> page.get().getSelectedItem() != null);
        ((SpringItemBinding) page.get().getBinding()).textA.performClick();
        assertEquals("68", ShadowDialog.getLatestDialog().<android.widget.TextView>findViewById(R.id.tv_price).getText().toString());
        // The order is marked paid before the return from the pay app, so the check on resume
        // finds it paid.
        server.markPaid(payInDialog());
        page.pause().resume();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text1).performClick();
        // A paid event order sets isvip to 2; an unpaid month order in VipTest leaves it at 1.
        await(() -> AdStore.userInfo.getIsvip() == 2);
    }
}
