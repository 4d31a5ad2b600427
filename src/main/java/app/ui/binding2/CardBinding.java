/*
 * Wraps the item_chapter_more layout, whose root is a CardView and the only view it holds; inflate
 * builds the view tree and hands it to bind, which casts the root into a new binding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.dravevel.comic.R;

public final class CardBinding implements ViewBinding {
    public final CardView rootView;

    public CardBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false still applies the parent's layout params but does not add the view; it is
        // added just below, and only when attachToParent is set.
        View root = inflater.inflate(R.layout.item_chapter_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View rootView) {
        return new CardBinding((CardView) rootView);
    }
}
