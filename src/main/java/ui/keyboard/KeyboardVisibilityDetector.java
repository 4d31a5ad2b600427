/*
 * Detects when the soft keyboard opens or closes by watching global layout passes of an activity's
 * root view and notifying registered listeners. The constructor registers the instance on the
 * view's ViewTreeObserver. Each layout pass measures how much of the root view lies outside the
 * visible window frame and compares it with a threshold taken from the real screen height and the
 * window height. Listeners hear about changes only, when the tracked keyboardOpen flag flips, and
 * receive the covered height when the keyboard opens.
 */
package ui.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * 软键盘监测类
 */
public final class KeyboardVisibilityDetector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View activityRootView;
    public Activity activity;
    public final List<KeyboardListener> listeners;
    /**
     * Starts false, so the first layout pass whose difference exceeds the threshold reports an
     * open keyboard.
     */
    public boolean keyboardOpen = false;

    public KeyboardVisibilityDetector(Activity activity, View activityRootView) {
        Intrinsics.checkNotNullParameter(activityRootView, "activityRootView");

        this.activityRootView = activityRootView;

        // From here on, every layout pass of this view's tree calls onGlobalLayout.
        activityRootView
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(this);


        this.listeners = new LinkedList();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {

        /*可显示区域矩形*/
        Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);

        View rootView = activityRootView.getRootView();
        Intrinsics.checkNotNullExpressionValue(rootView, "activityRootView.rootView");

                /*rootView高度 - 可显示区域的高度*/
        int heightDiff = rootView.getHeight() - (r.bottom - r.top);

                /*键盘出现高度的阈值*/
        Float maxDiff = null;

        // Without an activity, maxDiff stays null and no threshold can be worked out, so the
        // layout pass is skipped below.
        if (activity != null) {
            // Shadows the field with a local copy that the rest of the block uses.
            Activity activity = this.activity;
            Intrinsics.checkNotNullParameter(activity, "activity");

            int screenHeight;
            // 使用 getRealMetrics, 这样则包括了底部的导航栏的高度
            int[] realSize = new int[2];
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realDm = new DisplayMetrics();
            try {
                // Reaches getRealMetrics through reflection; if the call fails, the exception is
                // printed and realSize[1] stays 0.
                Method method = Display.class.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, realDm);
                realSize[0] = realDm.widthPixels;
                realSize[1] = realDm.heightPixels;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The full real screen height, status and navigation bars included.
            screenHeight = realSize[1];

            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int windowHeight = dm.heightPixels;

            // The gap between the real height and the window height gets doubled to form the
            // threshold, floored at 256. With a real height of 2340 and a window height of 2208,
            // the gap is 132 and the threshold is 264. A keyboard covering 840 px then counts as
            // open. If reflection failed, the gap is negative and the threshold falls back to 256.
            int offset = screenHeight - windowHeight;
            int bottomsbarHeight = 2 * offset;
                    /**
                     * 至少超过256
                     */
            maxDiff = (float) Math.max(bottomsbarHeight, 256);
        }

        if (maxDiff == null) {
            return;
        }
        // Both branches need a state change. A difference exactly equal to the threshold matches
        // neither branch and leaves the state as it was. Repeated passes in the same state notify
        // no one.
        if (!keyboardOpen && heightDiff > maxDiff) {
            keyboardOpen = true;
            notifyKeyboardHeightChanged(heightDiff);
        } else if (keyboardOpen && heightDiff < maxDiff) {
            keyboardOpen = false;
            notifyKeyboardHeightChanged(heightDiff);
        }

    }

    /**
     * Picks the callback from the keyboardOpen value, so callers must set the flag before calling;
     * the closed event carries no height.
     */
    private void notifyKeyboardHeightChanged(int height) {
        if (keyboardOpen) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                ((KeyboardListener) it.next()).onKeyboardOpened(height);
            }
            return;
        }
        Iterator it2 = this.listeners.iterator();
        while (it2.hasNext()) {
            ((KeyboardListener) it2.next()).onKeyboardClosed();
        }
    }

    /**
     * Listeners are kept in the order they were added and called in that order. The same listener
     * added twice is called twice.
     */
    public final void addListener(KeyboardListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listeners.add(listener);
    }


    public interface KeyboardListener {
        void onKeyboardClosed();

        void onKeyboardOpened(int i);
    }
}
