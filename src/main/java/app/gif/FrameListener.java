/*
 * Holds the ScreenController it is given so this renderer callback can reach that controller's
 * state.
 */
package app.gif;

import app.login.ui.RendererListeners;

public class FrameListener implements RendererListeners.Callback  {

    public final ScreenController controller;

    public FrameListener(ScreenController controller) {
        this.controller = controller;
    }
}
