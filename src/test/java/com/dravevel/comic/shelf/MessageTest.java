package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dravevel.comic.mvvm.view.activity.ComicCommentDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.MessageActivity;
import com.dravevel.comic.mvvm.view.activity.MessageDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.CommentService;
import app.ui.base.RootViewHolder;
import app.ui.binding2.ListLayoutBinding;
import app.ui.binding2.RoundCoverItemBinding;

public class MessageTest extends ShelfTestBase {
    /**
     * Measures at exactly 1080 x 4000 px and lays out. Without a layout the list binds no rows,
     * and findViewHolderForAdapterPosition(0) returns null.
     */
    static RoundCoverItemBinding tapFirstRow(androidx.recyclerview.widget.RecyclerView list) {
        list.measure(1080 | 0x40000000, 4000 | 0x40000000);
        list.layout(0, 0, 1080, 4000);
        RoundCoverItemBinding row = (RoundCoverItemBinding) ((RootViewHolder) list.findViewHolderForAdapterPosition(0)).binding;
        row.root.performClick();
        return row;
    }

    @Test
    public void readsInteractionAndSystemMessages() {
        // A fresh device id gives a new account, so its interaction list holds only the reply made
        // below.
        String me = "shelf-msg-" + System.nanoTime();
        tourist(me);
        // `me` posts on comic 101. Another tourist then answers that comment, which leaves `me`
        // exactly one unread interaction.
        String comment = new CommentService().postReply("101", "", "好看").blockingFirst().getData().toString();
        tourist();
        new CommentService().reportComment(comment, "", "", "同感").blockingFirst();
        tourist(me);
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // The test waits for both numbers, because the row and its unread count can arrive
        // separately.
        await(() -> page.interactFragment.adapter.getItemCount() == 1 && page.interactFragment.unreadCount == 1);
        RoundCoverItemBinding reply = tapFirstRow(((ListLayoutBinding) page.interactFragment.getBinding()).rv);
        assertEquals("同感", reply.titleText.getText().toString());
        assertTrue(reply.authorText.getText().toString().endsWith("：好看"));
        // Tapping the row marks it read.
        await(() -> page.interactFragment.unreadCount == 0);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicCommentDetailsActivity.class.getName(), opened.getComponent().getClassName());
        page.getSupportFragmentManager().beginTransaction().commitNow();
        ((androidx.viewpager.widget.ViewPager) page.findViewById(com.dravevel.comic.R.id.vp)).setCurrentItem(1);
        await(() -> page.systemFragment.adapter != null && page.systemFragment.adapter.getItemCount() >= 2);
        // The system list's unread count is not fixed, so the test checks a drop of one from
        // whatever it is now.
        int unread = page.systemFragment.unreadCount;
        tapFirstRow(((ListLayoutBinding) page.systemFragment.getBinding()).rv);
        await(() -> page.systemFragment.unreadCount == unread - 1);
        opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), opened.getComponent().getClassName());
    }
}
