/*
 * Keeps the ScreenController passed at construction so this render listener can act on it.
 */
package app.gif;

import app.login.ui.RenderCallbacks;

public class RenderCallback implements RenderCallbacks.Listener {

    public final ScreenController controller;

    public RenderCallback(ScreenController controller) {
        this.controller = controller;
    }
}
