package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.view.activity.WelfareActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.comic.home.WelfareFragment;
import app.ui.base.RootViewHolder;
import app.ui.binding2.FragmentWelfareBinding;
import app.ui.binding2.TitleItemBinding;

public class WelfareTest extends ShelfTestBase {
    static WelfareFragment open() {
        WelfareActivity page = Robolectric.buildActivity(WelfareActivity.class).setup().get();
        // WelfareActivity hosts the WelfareFragment as its first fragment.
        return (WelfareFragment) page.getSupportFragmentManager().getFragments().get(0);
    }

    static int score() {
        // Reads the score from the test server for the current login.
        return server.user(AdStore.token).get("score").getAsInt();
    }

    @Test
    public void signsInOnceADay() {
        tourist();
        WelfareFragment page = open();
        await(() -> page.signInInfo != null);
        int before = score();
        ((FragmentWelfareBinding) page.getBinding()).tvSignIn.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Closing the sign-in dialog lets the page refresh its sign-in info.
        dialog.findViewById(R.id.close).performClick();
        await(() -> page.signInInfo.getTodaySign() == 1);
        int after = score();
        assertTrue(after > before);
        // A second sign-in on the same day. Nothing marks a refusal, so the test waits out settle
        // and expects the score unchanged.
        page.signInPresenter.onText("0");
        settle();
        assertEquals(after, score());
    }

    static int row(WelfareFragment page, String taskId) {
        int row = 0;
        while (!taskId.equals(((Task.Item) page.normalAdapter.data.get(row)).getTask_id())) row++;
        return row;
    }

    @Test
    public void finishesTheVideoTaskAndGetsItsGold() {
        tourist();
        WelfareFragment page = open();
        await(() -> page.normalAdapter.getItemCount() > 0);
        int row = row(page, "5");
        Task.Item task = (Task.Item) page.normalAdapter.data.get(row);
        int before = score();
        FragmentWelfareBinding welfare = (FragmentWelfareBinding) page.getBinding();
        // Scrolls, then measures and lays out, so the holder for this row exists.
        welfare.rvNormal.scrollToPosition(row);
        welfare.rvNormal.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        welfare.rvNormal.layout(0, 0, 1080, 4000);
        RootViewHolder holder = (RootViewHolder) welfare.rvNormal.findViewHolderForAdapterPosition(row);
        // A task without a highlight shows its description too.
        assertEquals("把一部漫画加入书架", ((TitleItemBinding) ((RootViewHolder) welfare.rvNormal.findViewHolderForAdapterPosition(row(page, "2"))).binding).tvDesc.getText().toString());
        ((TitleItemBinding) holder.binding).tvGo.performClick();
        // The score must rise by exactly the task's gold, parsed from its string.
        await(() -> score() == before + Integer.parseInt(task.getGold()));
    }
}
