/*
 * Runnable that passes a stored item position and label to the controller's animation updater,
 * then makes the controller's click target clickable again.
 */
package app.gif;

import app.core.sdk.book.BookAnimationUpdater;

public class ItemClickTask implements Runnable {

    public final ScreenController controller;
    public final int position;
    public final String label;

    @Override
    public void run() {
        BookAnimationUpdater updater = controller.updater;
        // When the controller has no updater, nothing is called and the click target keeps
        // whatever clickable state it had.
        if (updater != null) {
            updater.onItemClicked(position, label );

            controller.clickTarget.setClickable(true);
        }
    }

    public ItemClickTask(ScreenController controller, int i, String str) {
        this.controller = controller;
        this.position = i;
        this.label = str;
    }
}
