/*
 * Runnable that sets the given view enabled when run, doing nothing if it is null.
 */
package app.comic.home;

import android.view.View;

/** Re-enables a view when run. */
public final class ViewEnabler implements Runnable {

    public final View view;

    public ViewEnabler(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view != null) {
            view.setEnabled(true);
        }
    }
}
