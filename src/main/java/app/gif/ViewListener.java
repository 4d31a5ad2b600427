/*
 * Keeps the ScreenController it is given so this one-key-login UI callback can reach it.
 */
package app.gif;

import app.login.ui.OneKeyLoginManager;

public class ViewListener implements OneKeyLoginManager.UiCallback {

    public final ScreenController controller;

    public ViewListener(ScreenController controller) {
        this.controller = controller;
    }
}
