package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one search panel layout. Every field is final and set once in the
 * constructor, so a binding always refers to the views it was built with.
 */
public final class SearchPanelBinding implements ViewBinding {

    public final ImageView closeIcon;

    public final EditText searchInput;

    public final FrameLayout contentFrame;

    public final ConstraintLayout root;

    public final ImageView searchIcon;

    public final LinearLayout footerLayout;

    public final LinearLayout resultLayout;

    public final LinearLayout toolbarLayout;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * Parameters are positional and several share a type, so swapping two ImageViews or TextViews
     * compiles but binds the wrong view. The second ConstraintLayout and the first TextView are
     * accepted but not stored.
     */
    public SearchPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
                              @NonNull EditText editText, @NonNull FrameLayout frameLayout,
                              @NonNull ImageView imageView, @NonNull ImageView imageView2,
                              @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout userLayout,
                              @NonNull LinearLayout privacyLayout, @NonNull TextView textView,
                              @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = rootView;
        this.searchInput = editText;
        this.contentFrame = frameLayout;
        this.closeIcon = imageView;
        this.searchIcon = imageView2;
        this.toolbarLayout = toolbarLayout;
        // The layout passed as userLayout is exposed as resultLayout, and privacyLayout as
        // footerLayout.
        this.resultLayout = userLayout;
        this.footerLayout = privacyLayout;
        this.titleText = textView2;
        this.subtitleText = textView3;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }
}
