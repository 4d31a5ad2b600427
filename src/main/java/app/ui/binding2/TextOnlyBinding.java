package app.ui.binding2;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of item_comic_comment_reply: the root and one field per view the screen reaches.
 */
public final class TextOnlyBinding implements ViewBinding {
    /**
     * root and text are both TextViews. The constructor does not require them to be different
     * views.
     */
    @NonNull
    public final TextView root;

    @NonNull
    public final TextView text;

    public TextOnlyBinding(@NonNull TextView root, @NonNull TextView text) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
