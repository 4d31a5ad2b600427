/*
 * Checks the VIP page against the test server: its marquee, its plan list and paying for a plan.
 * buyMonthPlan is shared by two tests. It takes the month plan from row 1, item 0 of the plan
 * list, selects it, presses pay and leaves the rest to payInDialog, which gives back the order id.
 * plansAndAPaymentLeftUnpaid never pays that order. The other two tests pass an order to
 * server.markPaid, then check the VIP end time the server reports for the user.
 */
package com.dravevel.comic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding2.DetailInfoBinding;

public class VipTest extends PayTestBase {
    /** Picks the month plan on the VIP page and pays for it by WeChat; returns the order. */
    private static String buyMonthPlan(VipActivity vip) {
        // The title check makes sure row 1, item 0 really is the month plan before it is clicked,
        // so a reordered plan list fails here rather than buying the wrong plan.
        DetailInfoBinding month = (DetailInfoBinding) row(vip.getBinding().rv, 1, 0);
        assertEquals("月卡会员", month.svipItemTitle.getText().toString());
        // The plan is selected by clicking the row's divider view, and selecting it must set the
        // amount shown in money to 18.
        month.divider.performClick();
        assertEquals("18", vip.getBinding().money.getText().toString());
        vip.getBinding().tvPay.performClick();
        return payInDialog();
    }

    @Test
    public void plansAndAPaymentLeftUnpaid() {
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class).setup();
        // the marquee's two alternating texts look alike
        TextView first = (TextView) page.get().getBinding().switchView.getChildAt(0);
        TextView second = (TextView) page.get().getBinding().switchView.getChildAt(1);
        assertEquals(first.getCurrentTextColor(), second.getCurrentTextColor());
        assertEquals(first.getTextSize(), second.getTextSize(), 0f);
        buyMonthPlan(page.get());
        backFromPayApp(page);
        settle();
        // The order was never marked paid, so the user stays non-VIP: isvip reads 1 and the VIP
        // time row stays invisible.
        assertEquals(1, server.user(userId()).get("isvip").getAsInt());
        assertEquals(View.INVISIBLE, page.get().getBinding().tvTime.getVisibility());
    }

    @Test
    public void theYearPlanIsFeaturedAndSelected() {
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class).setup();
        // The year plan is preselected once the page has loaded, so the pay button is pressed
        // without clicking a plan. await only waits for the featured title to appear.
        await(() -> "年卡会员".contentEquals(page.get().getBinding().svipItemTitle.getText()));
        page.get().getBinding().tvPay.performClick();
        server.markPaid(payInDialog());
        // The expected end is 365 days from today as an ISO date. It is compared as a prefix of
        // vipetime, so any time part after the date is ignored.
        String until = java.time.LocalDate.now().plusDays(365).toString();
        assertTrue(server.user(userId()).get("vipetime").getAsString().startsWith(until));
    }

    @Test
    public void aPaidOrderShowsTheVipTime() {
        ActivityController<VipActivity> page = Robolectric.buildActivity(VipActivity.class).setup();
        server.markPaid(buyMonthPlan(page.get()));
        backFromPayApp(page);
        // After returning from the pay app a dialog is shown, and the test clicks its text1 view
        // before waiting for tvTime to become visible.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.text1) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text1).performClick();
        await(() -> page.get().getBinding().tvTime.getVisibility() == View.VISIBLE);
        String until = server.user(userId()).get("vipetime").getAsString();
        assertTrue(page.get().getBinding().tvTime.getText().toString().endsWith(until));
    }
}
