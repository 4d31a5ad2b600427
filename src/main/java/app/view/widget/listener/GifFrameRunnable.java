/*
 * When run, records fresh wall-clock and uptime start times on the GifView, then invalidates the
 * view so it is redrawn.
 */
package app.view.widget.listener;

import android.os.SystemClock;

import com.dravevel.comic.mvvm.view.widget.GifView;

public final class GifFrameRunnable implements Runnable {
    public final GifView gifView;

    public GifFrameRunnable(final GifView gifView) {
        this.gifView = gifView;
    }

    @Override
    public final void run() {
        this.gifView.wallStartTime = System.currentTimeMillis();
        this.gifView.startTime = SystemClock.uptimeMillis();
        this.gifView.invalidate();
    }
}
