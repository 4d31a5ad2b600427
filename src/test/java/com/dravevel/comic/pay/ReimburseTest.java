package com.dravevel.comic.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.ReimburseActivity;
import com.dravevel.comic.mvvm.view.activity.SubmitSuccessActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding2.ActivityReimburseBinding;

public class ReimburseTest extends PayTestBase {
    @Test
    public void aVipAsksForARefund() {
        // Makes the new user a VIP on the server, then reloads it. A non-VIP is refused at once,
        // as the second test shows.
        server.setVip(userId(), 30);
        reloadUser();
        ReimburseActivity page = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        ActivityReimburseBinding form = page.getBinding();
        // The usage time is filled in after the page loads; typing before then could race it.
        await(() -> "1天".contentEquals(form.tvUseTime.getText()));
        form.edPhone.setText("13800138000");
        form.edReason.setText("看不完了，想退会员费");
        // The short reason disables submit. The long reason before and after shows the rule is
        // checked again on each text change.
        form.edReason.setText("退钱");
        assertFalse(form.btSubmit.isClickable());
        form.edReason.setText("看不完了，想退会员费");
        assertTrue(form.btSubmit.isClickable());
        form.btSubmit.performClick();
        settle();
        assertEquals(SubmitSuccessActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After submitting, the page opens the success screen and closes itself.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aNonVipIsRefused() {
        ReimburseActivity page = Robolectric.buildActivity(ReimburseActivity.class).setup().get();
        // For a non-VIP, the refusal dialog is already up right after setup; its right button
        // closes the page.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_right).performClick();
        assertTrue(page.isFinishing());
    }
}
