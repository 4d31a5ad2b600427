package com.dravevel.comic.shelf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.dravevel.comic.mvvm.view.activity.NoteActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.binding2.ActivityOpenNoteBinding;

public class NoteTest extends ShelfTestBase {
    /**
     * The tests pass put 1 to create a note and put 2 to look one up.
     */
    static NoteActivity open(int sex, int put) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivity.class);
        intent.putExtra("sex", sex).putExtra("put", put);
        return Robolectric.buildActivity(NoteActivity.class, intent).setup().get();
    }

    @Test
    public void createsANoteAfterTheVideoAndAnotherUserFindsIt() {
        String wechat = "wx" + System.nanoTime();
        tourist();
        ActivityOpenNoteBinding form = open(1, 1).getBinding();
        form.tvAge.setText("24");
        form.tvCity.setText("苏州");
        form.tvContent.setText("周末一起看漫画");
        form.tvWechat.setText(wechat);
        // Runs one second of the main looper's queued and delayed work before the form is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.tvOpen.performClick();
        // A cleared WeChat field marks that the note was sent.
        await(() -> form.tvWechat.getText().length() == 0);
        // A second new tourist is a different user, so the note found must be the first user's.
        tourist();
        ActivityOpenNoteBinding found = open(1, 2).getBinding();
        await(() -> found.tvWechat.getText().length() > 0);
        assertEquals(wechat, found.tvWechat.getText().toString());
        assertEquals("苏州", found.tvCity.getText().toString());
    }
}
