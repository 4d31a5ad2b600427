/*
 * Runnable that clears the saved uuid preference, resets the shared login counter to zero, raises
 * the priority of the thread running it and reports a launch with the stored code, an uptime stamp
 * and a wall-clock time.
 */
package app.gif;

import android.os.Process;
import android.os.SystemClock;

import app.core.sdk.LoginState;
import app.login.ui.Stats;
import app.util2.PrefsHelper;

public class StartupTask implements Runnable {

    public final ScreenController controller;
    public final int code;

    @Override
    public void run() {
        String empty = "";
        // Writes an empty string under the uuid key rather than removing the key.
        PrefsHelper.putString(controller.context, "uuid", empty);
        LoginState.counter.set(0);
        // -20 is the most urgent Linux nice value, and it applies to whichever thread runs this
        // task.
        Process.setThreadPriority(-20);
        long qid = SystemClock.uptimeMillis();
        long time = System.currentTimeMillis();
        Stats.getInstance().reportLaunch(this.code, qid, time);
    }

    public StartupTask(ScreenController controller, int code) {
        this.controller = controller;
        this.code = code;
    }
}
