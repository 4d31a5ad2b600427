package app.base.ui.widget.banner;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads one banner or backdrop image (a URL or resource) into the page's ImageView.
 */
public interface ImageViewLoader {
    /**
     * path is an Object so that one loader accepts both URLs and resources.
     */
    void load(Context context, Object path, ImageView imageView);
}
