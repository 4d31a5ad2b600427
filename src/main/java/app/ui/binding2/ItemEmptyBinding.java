/*
 * Holds only a LinearLayout root, so getRoot is the sole access it gives and the caller provides
 * the view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ItemEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    public ItemEmptyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout viewA) {
        this.root = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
