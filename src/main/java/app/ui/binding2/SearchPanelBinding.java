/*
 * Binds a search panel. bind looks up eleven children by id inside a labeled block and leaves the
 * block with break as soon as one is missing; otherwise it passes them with the root to the
 * constructor. The exception after the block names whichever id was tried last. The root must be a
 * ConstraintLayout, and getRoot returns it.
 */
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
import com.dravevel.comic.R;

public final class SearchPanelBinding implements ViewBinding {

    public final ImageView clearIcon;

    public final EditText input;

    public final FrameLayout container;

    public final ConstraintLayout root;

    public final ImageView searchIcon;

    public final LinearLayout footerLayout;

    public final LinearLayout resultLayout;

    public final LinearLayout toolbarLayout;

    public final TextView hintText;

    public final TextView titleText;

    /**
     * Parameters are positional and several share a type, so swapping two ImageViews or TextViews
     * compiles but binds the wrong view. The second ConstraintLayout and the third TextView are
     * accepted but not stored.
     */
    public SearchPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
                              @NonNull EditText editText, @NonNull FrameLayout frameLayout,
                              @NonNull ImageView imageView, @NonNull ImageView imageView2,
                              @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout userLayout,
                              @NonNull LinearLayout privacyLayout, @NonNull TextView textView,
                              @NonNull TextView textView2, @NonNull TextView textView3) {
        this.root = rootView;
        this.input = editText;
        this.container = frameLayout;
        // Field mapping from bind: icon_left becomes clearIcon, icon_top searchIcon, ll_1
        // toolbarLayout, ll_2 resultLayout and ll_3 footerLayout.
        this.clearIcon = imageView;
        this.searchIcon = imageView2;
        this.toolbarLayout = toolbarLayout;
        this.resultLayout = userLayout;
        this.footerLayout = privacyLayout;
        // The first two TextView arguments are stored crosswise: the second goes to titleText and
        // the first to hintText. This matches bind, which passes hint_text first and title_text
        // second.
        this.titleText = textView2;
        this.hintText = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static SearchPanelBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // The return inside this block is the only way to skip the throw, so every break lands on
        // the exception with id still naming the failed lookup.
        missingId: {
            id = R.id.cl;
            // cl is searched for as a child of the root; it is separate from the cast of the root
            // itself further down.
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.input;
            EditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }
            id = R.id.container;
            FrameLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }
            id = R.id.icon_left;
            ImageView iconLeft = rootView.findViewById(id);
            if (iconLeft == null) {
                break missingId;
            }
            id = R.id.icon_top;
            ImageView iconTop = rootView.findViewById(id);
            if (iconTop == null) {
                break missingId;
            }
            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }
            id = R.id.ll_2;
            LinearLayout ll2 = rootView.findViewById(id);
            if (ll2 == null) {
                break missingId;
            }
            id = R.id.ll_3;
            LinearLayout ll3 = rootView.findViewById(id);
            if (ll3 == null) {
                break missingId;
            }
            id = R.id.hint_text;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.sub_text;
            TextView subText = rootView.findViewById(id);
            if (subText == null) {
                break missingId;
            }
            // The cast to ConstraintLayout happens only here, after all lookups; a root of another
            // type throws ClassCastException instead of the missing-view exception.
            return new SearchPanelBinding((ConstraintLayout) rootView, cl, input, container, iconLeft, iconTop, ll1, ll2, ll3, hintText, titleText, subText);
        }
        // If ll_2 is absent, for example, id equals R.id.ll_2 when control leaves the block, and
        // getResourceName turns it into the full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
