/*
 * Subclass of BaseGifView that adds only a volatile static slot for a shared instance.
 */
package app.util2;

import app.login.ui.BaseGifView;

public class GifHost extends BaseGifView {

    public static volatile GifHost instance;
}
