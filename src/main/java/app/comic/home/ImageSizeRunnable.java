/*
 * Runs with a decoded bitmap: reads the owner's image width, derives a height from it, applies
 * that height to both the image and its container, then sets the bitmap on the callback's image
 * view.
 */
package app.comic.home;

import android.graphics.Bitmap;

public final class ImageSizeRunnable implements Runnable {
    public final CollectionShelfFragment.ShelfImageCallback outer;
    public final Bitmap bitmap;

    public ImageSizeRunnable(CollectionShelfFragment.ShelfImageCallback outer, Bitmap bitmap) {
        this.outer = outer;
        this.bitmap = bitmap;
    }

    @Override public final void run() {
        int w = outer.owner.image.getWidth();
        // height follows a fixed width-to-height ratio of 3.67
        int h = (int) (w / 3.67f);
        outer.owner.image.getLayoutParams().height = h;
        outer.owner.container.getLayoutParams().height = h;
        outer.imageView.setImageBitmap(bitmap);
    }
}
