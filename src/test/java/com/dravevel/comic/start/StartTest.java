/*
 * Runs the app's start from LauncherActivity under Robolectric, which records the activities an
 * app asks to start but does not launch them. startUntil takes each started intent from the shadow
 * application and builds that activity. It repeats until a screen of the wanted class shows or 20
 * seconds pass. show idles the main looper and prints the visible texts that collect gathers from
 * the view tree. Tests that change the server's config before starting restore it in finally, so
 * later tests start from the default.
 */
package com.dravevel.comic.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dravevel.comic.R;
import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.service.AdService;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.dravevel.comic.mvvm.view.activity.AgeActivity;
import com.dravevel.comic.mvvm.view.activity.LauncherActivity;
import com.dravevel.comic.mvvm.view.activity.MainActivity;
import com.dravevel.comic.mvvm.view.activity.SplashRotationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.data.db.DaoHolder;
import app.ui.binding2.ActivityMainBinding;

/**
 * The start command (`mvn -B test -Dtest=StartTest`): launches LauncherActivity under Robolectric, hands every
 * Activity the app starts on to Robolectric as the system would, and prints what each screen shows.
 */
public class StartTest extends ServerTestBase {

    /** Runs the start until a screen of the given class shows; returns it. */
    static Activity startUntil(Class<? extends Activity> until) throws Exception {
        // a bound AdService answers with its own binder, as the system would give it
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), AdService.class);
        // Robolectric does not bind services by itself. Registering the binder that a freshly
        // created AdService returns from onBind lets the app's bindService calls reach it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), AdService.class),
                Robolectric.buildService(AdService.class, bind).create().get().onBind(bind));
        Activity screen = show(Robolectric.buildActivity(LauncherActivity.class).setup().get());
        // The deadline is wall-clock time and is checked only at the top of each pass; the error
        // then names the screen the start got stuck on.
        long end = System.currentTimeMillis() + 20_000;
        while (!until.isInstance(screen)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no " + until.getSimpleName() + " after " + screen.getClass().getSimpleName());
            }
            // Idling the main looper runs the work posted to it and delayed messages already due,
            // which is where the app issues its next startActivity.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Nothing has been started yet: background work such as network calls may still be
            // running, so the loop sleeps briefly and idles again.
            if (next == null) {
                Thread.sleep(20);
                continue;
            }
            // The target class is read from the started intent. Building the activity with that
            // same intent gives it the extras the app passed.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = show(Robolectric.buildActivity(cls, next).setup().get());
        }
        return screen;
    }

    /** Prints the screen's visible texts. */
    static Activity show(Activity screen) {
        // Idling first lets pending callbacks fill the views before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        return screen;
    }

    static void collect(View view, List<String> texts) {
        // Only shown, non-empty TextViews count. isShown also requires every ancestor to be
        // visible, so text inside hidden containers is skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are walked depth-first in child order, so the texts print in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void theStartReachesMainWithItsFourTabs() throws Exception {
        MainActivity main = (MainActivity) startUntil(MainActivity.class);
        // The user info is filled in after MainActivity opens, so the test waits for
        // AdStore.userInfo before printing the screen and counting the four tabs.
        await(() -> AdStore.userInfo != null);
        show(main);
        assertEquals(4, ((ActivityMainBinding) main.getBinding()).navBar.tabs.size());
    }

    @Test
    public void theStartKeepsTheNewest200HistoryRows() {
        DtoComicHistoryDao dao = DaoHolder.daoSession.getDtoComicHistoryDao();
        // Inserts 250 rows with update times 1000 to 1249, all under the empty uid, before the
        // launcher runs.
        for (int i = 0; i < 250; i++) {
            DtoComicHistory row = new DtoComicHistory();
            row.setId("c" + i);
            row.setUid("");
            row.setUpdateTime(1000L + i);
            dao.insert(row);
        }
        // Only the launcher is built and set up, so its setup alone must do the trimming.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        assertEquals(200, dao.count());
        // Keeping the newest 200 of 250 drops times 1000 to 1049, so the oldest row left has time
        // 1050.
        assertEquals(1050L, dao.queryBuilder().orderAsc(DtoComicHistoryDao.Properties.UpdateTime).limit(1).unique().getUpdateTime());
    }

    @Test
    public void theAgeGateOpensWhenTheConfigAsks() throws Exception {
        // The flag is reset in finally so that a failed assertion does not leave the age gate on
        // for the tests that follow.
        server.setAgeVersion(true);
        try {
            assertTrue(startUntil(AgeActivity.class) instanceof AgeActivity);
        } finally {
            server.setAgeVersion(false);
        }
    }

    @Test
    public void aFailedConfigStillLeavesTheLauncher() throws Exception {
        server.setConfigDown(true);
        try {
            // With the config request failing, the start must still leave the launcher and reach
            // the splash screen.
            assertTrue(startUntil(SplashRotationActivity.class) instanceof SplashRotationActivity);
        } finally {
            server.setConfigDown(false);
        }
    }

    @Test
    public void aNewerVersionIsDownloadedThenOfferedForInstall() throws Exception {
        // Offers version 80. finally sets the offer back to 73 so that later starts see that value
        // instead.
        server.offerUpdate(80);
        try {
            MainActivity main = (MainActivity) startUntil(MainActivity.class);
            // The update dialog is recognised as the shown dialog that holds a pv view, and
            // clicking its tv1 view must start the download.
            await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.pv) != null));
            ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.pv) != null).findFirst().get()
                    .findViewById(R.id.tv1).performClick();

            DownloadManager manager = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
            // Exactly one request must be enqueued. Its id is read from the query cursor and used
            // to fetch the request from the shadow manager.
            assertEquals(1, shadowOf(manager).getRequestCount());
            Cursor enqueued = manager.query(new DownloadManager.Query());
            enqueued.moveToFirst();
            DownloadManager.Request request = shadowOf(manager).getRequest(enqueued.getLong(enqueued.getColumnIndex(DownloadManager.COLUMN_ID)));
            // The download URL is the server's base URL plus apk/80.apk, so it follows from the
            // offered version code.
            assertEquals(server.baseUrl() + "apk/80.apk", shadowOf(request).getUri().toString());
            // Robolectric's DownloadManager does not download anything. The test marks the request
            // successful and sends the completion broadcast itself, then idles so the receiver
            // runs.
            shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
            main.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            shadowOf(Looper.getMainLooper()).idle();

            Intent install = null;
            // Every started intent is drained and the last one with the APK MIME type is kept,
            // because other activities may have been started before the install prompt.
            for (Intent started; (started = shadowOf(main).getNextStartedActivity()) != null; ) {
                if ("application/vnd.android.package-archive".equals(started.getType())) install = started;
            }
            assertNotNull(install);
        } finally {
            server.offerUpdate(73);
        }
    }
}
