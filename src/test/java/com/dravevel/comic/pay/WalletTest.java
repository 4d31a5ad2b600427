package com.dravevel.comic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravevel.comic.mvvm.view.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.binding2.CountItemBinding;
import app.ui.binding2.HomeBinding2;

public class WalletTest extends PayTestBase {
    /** Opens the wallet and pays for the 3000-coin package; returns the page. */
    private static ActivityController<WalletActivity> recharge() {
        ActivityController<WalletActivity> page = Robolectric.buildActivity(WalletActivity.class).setup();
        HomeBinding2 wallet = (HomeBinding2) page.get().getBinding();
        // A new account shows 0 coins. Waiting for that ensures the balance has loaded before a
        // package is picked.
        await(() -> "0".contentEquals(wallet.titleText.getText()));
        // The list holds two packages; position 1 is the 3000-coin one.
        CountItemBinding coins = (CountItemBinding) row(wallet.recyclerView, 2, 1);
        // The pay options must be loaded before the tap, or there is no checkout to open.
        await(() -> page.get().checkoutCounters != null);
        coins.frame.performClick();
        payInDialog();
        return page;
    }

    @Test
    public void coinPackagesAndARechargeLeftUnpaid() {
        ActivityController<WalletActivity> page = recharge();
        backFromPayApp(page);
        settle();
        // An unpaid recharge leaves the balance at 0, both on the server and on the page.
        assertEquals(0, server.user(userId()).get("score").getAsInt());
        assertEquals("0", ((HomeBinding2) page.get().getBinding()).titleText.getText().toString());
    }

    @Test
    public void customerServicePopup() {
        WalletActivity page = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ((HomeBinding2) page.getBinding()).moreText.performClick();
        assertTrue(page.popupDialog.isShowing());
        // Tapping the popup's image closes it.
        page.dialogBinding.image.performClick();
        assertFalse(page.popupDialog.isShowing());
    }

    @Test
    public void aPaidOrderShowsTheCoins() {
        ActivityController<WalletActivity> page = recharge();
        // The recharge's order is the server's latest one.
        server.markPaid(server.lastOrderId());
        backFromPayApp(page);
        HomeBinding2 wallet = (HomeBinding2) page.get().getBinding();
        // The 3000 coins show only after the paid result comes back from the backend.
        await(() -> "3000".contentEquals(wallet.titleText.getText()));
    }
}
