/*
 * Source that keeps the controller and resolves a title from the controller's context once, at
 * construction; the title field stays writable afterwards.
 */
package app.gif;

import app.login.ui.ArgsFactory;
import app.core.sdk.util2.BlindBoxResultDialog;

public class TitleSource implements ArgsFactory.Source {

    public String title;
    public final ScreenController controller;

    public TitleSource(ScreenController controller) {
        this.controller = controller;
        this.title = BlindBoxResultDialog.resolveTitle(controller.context);
    }
}
