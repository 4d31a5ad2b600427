package app.share.image;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * EventBus message to open a book with the cover animation: the cover snapshot, its position on
 * screen and the arguments of the screen to open (MainActivity receives it as OpenBookEvent).
 */
public final class BitmapBundle {
    /**
     * The fields are final and keep the objects exactly as passed; the bitmap and bundle are not
     * copied.
     */
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final Bundle bundle;

    public BitmapBundle(Bitmap bitmap, int width, int height, Bundle bundle) {
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        this.bundle = bundle;
    }
}
