package app.base.ui.widget.banner;

import android.content.Context;
import android.widget.TextView;

/**
 * Fills the subscript label shown on a banner page; position is the page's index in the images.
 */
public interface SubscriptLoader {
    /**
     * Called for each page, with that page's label view and its index.
     */
    void load(Context context, Object path, TextView textView, int position);
}
