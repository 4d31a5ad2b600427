package app.compat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Base of the app's image views: AppCompat's ImageView (tinting and vector support).
 */
public class CompatImageView extends AppCompatImageView {
    /**
     * Only the XML-inflation constructor exists, so the view cannot be built from a Context alone.
     */
    public CompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
