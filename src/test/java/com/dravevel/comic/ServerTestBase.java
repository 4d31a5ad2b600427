package com.dravevel.comic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.ActivityStack;
import server.Server;

/** Starts the replacement backend once and points the app at it (before App.onCreate builds Retrofit). */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static Server server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A single server serves every test class in the JVM; later classes reuse it.
        if (server == null) {
            server = Server.start(0);
        }
        // These are set at every class start, not only when the server is first created.
        System.setProperty("comic.api.base", server.baseUrl());
        System.setProperty("comic.oss.token", server.baseUrl() + "oss_token");
    }

    /**
     * Lets the test's requests come back, then takes its screens off the event bus and their windows
     * down, so that nothing of this test reaches the main looper or lays out a view tree
     * while the next test's environment is being built.
     */
    @After
    public void settleAndRemoveWindows() {
        // Waits at most 5 s for the server to be quiet for 100 ms, then goes on regardless.
        long end = System.currentTimeMillis() + 5_000;
        while (!server.quietFor(100) && System.currentTimeMillis() < end) {
            idleThenWait();
        }
        // Delivers replies posted during the last wait before the screens leave the bus.
        shadowOf(Looper.getMainLooper()).idle();
        for (Activity activity : ActivityStack.activities) {
            leaveEventBus(activity);
            if (activity instanceof FragmentActivity) {
                leaveEventBus(((FragmentActivity) activity).getSupportFragmentManager());
            }
        }
        forgetFileProviderRoots();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            // With true, the view tree is torn down now instead of in a posted step.
            windows.removeView(windows.getRootView(name), true);
        }
        // Runs whatever the removal posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** FileProvider keeps the roots it read in a static map, while each test has a files folder of its own. */
    private static void forgetFileProviderRoots() {
        try {
            // sCache is FileProvider's private field. If it is missing, the test fails with an
            // AssertionError.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void leaveEventBus(Object subscriber) {
        // Only registered subscribers are unregistered.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static void leaveEventBus(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            leaveEventBus(fragment);
            // Child fragments are visited too, at any depth.
            leaveEventBus(fragment.getChildFragmentManager());
        }
    }

    /** Runs the main looper until the condition holds (network answers come back on other threads). */
    protected static void await(BooleanSupplier condition) {
        // The limit is 10 s; past it, the test fails with an AssertionError.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idleThenWait();
        }
        // One more idle runs the callbacks posted along with the condition.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper holds, then gives other threads 20 ms to answer. */
    private static void idleThenWait() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
