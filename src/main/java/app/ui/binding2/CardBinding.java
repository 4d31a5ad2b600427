package app.ui.binding2;

import android.view.View;

import androidx.cardview.widget.CardView;

import u1653.u1729.u1f24;

/**
 * The whole layout is a single CardView, which is also the root view.
 */
public final class CardBinding implements u1f24 {
    public final CardView rootView;

    public CardBinding(CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
