/*
 * Turns touch gestures on a DragFloatActionView into movement and clicks: scrolls move the view,
 * and confirmed single taps run the icon or close callback depending on which child the view
 * recorded as touched. The listener keeps no state of its own and reads the view's lastX, lastY,
 * touchedView and binding fields on every event.
 */
package app.view.widget.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.dravevel.comic.mvvm.view.widget.DragFloatActionView;

import app.ui.binding2.LayoutBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DragFloatGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final DragFloatActionView dragView;

    public DragFloatGestureListener(DragFloatActionView DragFloatActionView) {
        this.dragView = DragFloatActionView;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // e1 is the gesture's down event, so this is the total offset since the finger went down,
        // not the step since the previous scroll callback.
        float lastX = ((float) e2.getX()) - ((float) e1.getX());
        float lastY = ((float) e2.getY()) - ((float) e1.getY());
        // Adding the total offset to lastX/lastY places the view absolutely, e.g. lastX 100, down
        // at x 20 and now at x 50 gives setX(130); this only holds while lastX/lastY stay at the
        // position the drag started from.
        float dx = this.dragView.lastX + lastX;
        float dy = this.dragView.lastY + lastY;
        this.dragView.setX(dx);
        this.dragView.setY(dy);
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Called only once the detector has ruled out a double tap, so the click fires shortly
        // after the finger lifts rather than at once.
        Intrinsics.checkNotNullParameter(e, "e");
        // A tap on the icon or on the close button triggers the matching callback
        View singleTapConfirmedView = this.dragView.touchedView;
        LayoutBinding binding = this.dragView.binding;
        // binding is read like a Kotlin lateinit property: if it was never set, a tap throws
        // UninitializedPropertyAccessException instead of being ignored.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        if (Intrinsics.areEqual(singleTapConfirmedView, binding.imageFirst)) {
            Function0<Unit> clickIcon = this.dragView.getClickIcon();
            // Both callbacks are optional; a tap on any view other than the two images, or with no
            // callback set, does nothing.
            if (clickIcon != null) {
                clickIcon.invoke();
            }
        } else {
            LayoutBinding layoutBinding = this.dragView.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            if (Intrinsics.areEqual(singleTapConfirmedView, layoutBinding.imageSecond)) {
                Function0<Unit> clickClose = this.dragView.getClickClose();
                if (clickClose != null) {
                    clickClose.invoke();
                }
            }
        }
        return super.onSingleTapConfirmed(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Returning true marks the down event as handled, whereas the SimpleOnGestureListener
        // default is false.
        return true;
    }
}
