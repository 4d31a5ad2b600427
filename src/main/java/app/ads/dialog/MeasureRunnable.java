/*
 * Holds a view and, when run, reads its measured height and width.
 */
package app.ads.dialog;

import android.view.View;

public final class MeasureRunnable implements Runnable{
    public final View view;
    public MeasureRunnable(View view) {
        this.view = view;
    }
    @Override
    public void run() {
        view.getMeasuredHeight();
        view.getMeasuredWidth();
    }
}
