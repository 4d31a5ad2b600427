// Plain stand-in of the outside ad SDK (ADSuyi aggregator core, not on any registry): only what the ADSuyi adapters call.
package cn.zalretro.adsuyi.ad.expose;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/** Tells its listener once, when the watched view is first drawn on screen. */
public class ADSuyiExposeChecker implements ViewTreeObserver.OnPreDrawListener {
    private final ADSuyiExposeListener listener;
    private View view;

    public ADSuyiExposeChecker(ADSuyiExposeListener listener) {
        this(false, false, listener);
    }

    /** The two flags tune the real SDK's check; the stand-in checks plain visibility for every caller. */
    public ADSuyiExposeChecker(boolean flag1, boolean flag2, ADSuyiExposeListener listener) {
        this.listener = listener;
    }

    public void startExposeCheck(View view) {
        releaseExposeCheck();
        if (view != null) {
            this.view = view;
            view.getViewTreeObserver().addOnPreDrawListener(this);
        }
    }

    public void releaseExposeCheck() {
        if (view != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            view = null;
        }
    }

    @Override
    public boolean onPreDraw() {
        if (view != null && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
            releaseExposeCheck();
            if (listener != null) listener.onExpose();
        }
        return true;
    }
}
