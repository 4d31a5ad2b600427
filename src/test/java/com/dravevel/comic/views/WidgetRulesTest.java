package com.dravevel.comic.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.widget.GifView;
import com.dravevel.comic.mvvm.view.widget.OpenBookView;
import com.melvitix.tools.widget.BottomNavigationBar;
import com.melvitix.tools.widget.VerifyCodeView;
import com.melvitix.tools.widget.banner.Banner;
import com.melvitix.tools.widget.tag.TagView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import app.ui.widget.tag.TagItem;

/** The custom views' rules that screens rest on: a tab that selects, a run that ends, a callback that fires. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // A new activity per test, so views from one test do not reach the next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** One second on both of GifView's clocks (the wall clock is the host's own, so its start moves back). */
    private static void elapse(GifView gif) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1000));
        gif.wallStartTime -= 1000;
    }

    @Test
    public void gifOfHomeButtonPlaysItsLengthThenRestartsOrStops() {
        View root = activity.getLayoutInflater().inflate(R.layout.view_tip_home_button, null, false);
        activity.setContentView(root);
        GifView gif = root.findViewById(R.id.gifVip);
        // icon_vip.gif: two frames of 50/100 s
        assertEquals(1000, gif.movie.duration());
        Canvas canvas = new Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888));
        // Captured before the second passes, so a restart shows as a later startTime.
        long start = gif.startTime;
        elapse(gif);
        gif.draw(canvas);
        // Runs the restart that the finished run posted.
        shadowOf(Looper.getMainLooper()).idle();
        // cycling: the run's end posts a restart from that moment
        assertTrue(gif.startTime >= start + 1000);
        gif.setCycle(false);
        // With cycling off, a draw at the same moment is still inside the run.
        gif.draw(canvas);
        assertFalse(gif.finished);
        // One more second reaches the 1000 ms length, so the next draw ends the run.
        elapse(gif);
        gif.draw(canvas);
        assertTrue(gif.finished);
    }

    @Test
    public void bottomBarSelectsTab() {
        BottomNavigationBar bar = new BottomNavigationBar(activity, Robolectric.buildAttributeSet().build());
        int[] icons = {R.mipmap.icon_coin_1, R.mipmap.icon_coin_2, R.mipmap.icon_coin_3};
        bar.normalIcons = icons;
        bar.selectedIcons = new int[] {R.mipmap.icon_coin_4, R.mipmap.icon_coin_5, R.mipmap.icon_coin_6};
        bar.titles = new String[] {"a", "b", "c"};
        bar.setTextColor(0xFF888888);
        bar.setSelectedTextColor(0xFFFF0000);
        // Tabs are built by hand: inflate each item, wrap it in a TabItem, then add its view to
        // the bar.
        bar.tabs = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View item = activity.getLayoutInflater().inflate(com.melvitix.tools.R.layout.item_bottom_navigation, null);
            bar.tabs.add(bar.new TabItem(item, i));
            bar.addView(item);
        }
        int[] selected = {-1};
        bar.setOnSelectListener((view, position) -> selected[0] = position);
        // Selecting tab 2 fires the listener. It also gives that tab the selected color and
        // selectedIcons[2], while tab 0 keeps the normal color.
        bar.selectTab(2);
        assertEquals(2, selected[0]);
        TextView tv0 = bar.tabs.get(0).view.findViewById(R.id.tv);
        TextView tv2 = bar.tabs.get(2).view.findViewById(R.id.tv);
        assertEquals(0xFF888888, tv0.getCurrentTextColor());
        assertEquals(0xFFFF0000, tv2.getCurrentTextColor());
        assertEquals("c", tv2.getText().toString());
        ImageView iv2 = bar.tabs.get(2).view.findViewById(R.id.iv);
        assertEquals(R.mipmap.icon_coin_6, shadowOf(iv2.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void verifyCodeTakesFourDigitsAndDeletes() {
        VerifyCodeView code = new VerifyCodeView(activity, null);
        List<String> seen = new ArrayList<>();
        code.setOnTextChangeListener(seen::add);
        // Five digit keys against four places. The fifth changes nothing and adds no entry to
        // `seen`.
        for (int key : new int[] {KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5}) {
            code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        }
        assertEquals("1234", code.getText());
        // The delete key drops the last digit and reports "123".
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals(Arrays.asList("1", "12", "123", "1234", "123"), seen);
    }

    @Test
    public void tagsWrapAndReportTheClickedTag() {
        TagView tags = new TagView(activity, null);
        List<TagItem> items = Arrays.asList(new TagItem("first"), new TagItem("second"));
        tags.setTags(items);
        TagItem[] clicked = {null};
        tags.setOnItemClickListener((view, tag) -> clicked[0] = tag);
        tags.getChildAt(1).performClick();
        assertSame(items.get(1), clicked[0]);
        // Measures the first tag unconstrained to learn its width.
        tags.getChildAt(0).measure(0, 0);
        // One pixel wider than the first tag leaves no room for the second, so it wraps to the
        // next line at left 0.
        int width = tags.getChildAt(0).getMeasuredWidth() + 1;
        tags.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), 0);
        tags.layout(0, 0, width, tags.getMeasuredHeight());
        assertEquals(0, tags.getChildAt(1).getLeft());
        assertTrue(tags.getChildAt(1).getTop() > 0);
    }

    @Test
    public void bannerTurnsPagesLoopingUntilStopped() {
        Banner banner = new Banner(activity, null);
        activity.setContentView(banner);
        banner.setImages(Arrays.asList("a", "b", "c"));
        List<Integer> pages = new ArrayList<>();
        banner.setOnPageChangeListener(pages::add);
        banner.start();
        // Seven seconds bring three page turns, wrapping from the last page back to 0.
        idle(7000);
        assertEquals(Arrays.asList(1, 2, 0), pages);
        banner.stopAutoPlay();
        // After stopAutoPlay, six more seconds bring no turn, so the list stays at three.
        idle(6000);
        assertEquals(3, pages.size());
    }

    @Test
    public void bookOpensThenClosesOnTap() {
        OpenBookView book = new OpenBookView(activity, null);
        activity.setContentView(book);
        // A short idle runs the work that setContentView posted before opening.
        idle(10);
        boolean[] opened = {false};
        book.setOnOpenListener(() -> opened[0] = true);
        book.open(Bitmap.createBitmap(100, 150, Bitmap.Config.ARGB_8888), 10, 20);
        // 700 ms lets the opening finish. The listener fires, and a tap will now close the book.
        idle(700);
        assertTrue(opened[0]);
        assertTrue(book.clickToOpen);
        // A down event at (5, 5) is enough to start closing. After another 700 ms the page bitmap
        // is released.
        book.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        idle(700);
        assertFalse(book.clickToOpen);
        assertNull(book.pageBitmap);
    }
}
