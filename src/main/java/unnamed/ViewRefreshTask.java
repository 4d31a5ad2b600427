/*
 * Runnable that acts on a SpringLayout: mode 0 tells its refresh view, if any, that it was
 * released, and both modes then spring the layout back unless a touch is in progress.
 */
package unnamed;

import app.spring.RefreshView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ViewRefreshTask implements Runnable {
    // 0: notify the refresh view, then spring back; 1: only spring back
    public final int mode;
    /**
     * Must be a SpringLayout for modes 0 and 1, since run casts it without a check.
     */
    public final Object target;

    public ViewRefreshTask(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                RefreshView rv = ((SpringLayout) target).getRefreshView();
                // A layout with no refresh view skips straight to the spring-back check.
                if (null != rv) {
                    rv.onRelease();
                }
                // While isTouching is set, springing back is skipped so the layout stays where the
                // touch holds it.
                if (!((SpringLayout) target).isTouching) {
                    ((SpringLayout) target)
                            .springBack();
                }
                break;
            case 1:
                if (!((SpringLayout) target).isTouching)
                    ((SpringLayout) target)
                            .springBack();
                break;
            default:
                throw null;
        }
    }
}
