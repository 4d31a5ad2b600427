/*
 * Implements the SearchViewModel init listener by keeping a reference to the tracker that created
 * it.
 */
package app.gif;

import app.login.ui.SearchViewModel;

public class InitCallback implements SearchViewModel.InitListener {
    public final LoginStatTracker finderRef;

    public InitCallback(LoginStatTracker loginStatTracker) {
        this.finderRef = loginStatTracker;
        System.currentTimeMillis();
    }
}
