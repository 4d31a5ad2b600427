package com.dravevel.comic.login;

import static org.junit.Assert.assertFalse;

import com.dravevel.comic.mvvm.view.activity.FeedbackActivity;

import org.junit.Test;

import app.ui.binding2.SearchBarBinding4;

public class FeedbackTest extends LoginTestBase {
    @Test
    public void sendsFeedbackButNotTooShort() {
        login("13800000001", "pass1234");
        FeedbackActivity page = open(FeedbackActivity.class, null);
        SearchBarBinding4 form = (SearchBarBinding4) page.getBinding();
        form.etContent.setText("too short");
        form.etContact.setText("qq123456");
        form.textA.performClick();
        // A refused send changes no state to wait on, so settle() waits a fixed time before
        // checking that the page stayed open.
        settle();
        assertFalse(page.isFinishing());
        // The longer text passes the length check, so the page closes once the send succeeds.
        form.etContent.setText("The reader skips a page on chapter 3.");
        form.textA.performClick();
        await(page::isFinishing);
    }
}
