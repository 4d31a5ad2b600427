/*
 * Glide target that shows a loaded bitmap in an ImageView. Before setting the bitmap, it resizes
 * the view's layout height to match the bitmap's proportions at AdStore.screenWidth.
 */
package app.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import app.ad.store.AdStore;

public final class BitmapImageTarget extends SimpleTarget {

    public final ImageView imageView;

    public BitmapImageTarget(ImageView imageView) {
        super();
        this.imageView = imageView;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
    }

    @Override
    public void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        // A null resource is ignored.
        if (bitmap != null) {
            ViewGroup.LayoutParams layoutParams = this.imageView.getLayoutParams();
            // Scale the height so the bitmap keeps its aspect ratio at the stored width
            int height = (int) (((1.0f * ((float) AdStore.screenWidth)) / ((float) bitmap.getWidth())) * ((float) bitmap.getHeight()));
            // For example, with screenWidth 1080 and a 540×300 bitmap: 1080/540 × 300 = 600 px,
            // truncated to int.
            layoutParams.height = height;
            this.imageView.setImageBitmap(bitmap);
        }
    }
}
