/*
 * Wraps a book card layout. bind looks up each required child of a given view by id and throws a
 * NullPointerException naming the first one absent; when all are found it passes them to the
 * constructor, which fills the fields. The given view is cast to ConstraintLayout and serves as
 * both root and cardContainer.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

public final class BookCardBinding implements ViewBinding {
    public final RatioImageView coverImage;

    public final ConstraintLayout cardContainer;

    public final ConstraintLayout root;

    public final TagView tagView;

    public final TextView authorText;

    public final TextView summaryText;

    public final TextView titleText;

    /**
     * Assignment is by position: the first TextView is the title, the second the author and the
     * third the summary, so callers must keep that order.
     */
    public BookCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull CardView cardView, @NonNull RatioImageView ratioImageView, @NonNull TextView textView, @NonNull LinearLayout linearLayout, @NonNull TagView tagView, @NonNull TextView textView2, @NonNull TextView textView3) {
        root = constraintLayout;
        cardContainer = constraintLayout2;
        coverImage = ratioImageView;
        titleText = textView;
        this.tagView = tagView;
        authorText = textView2;
        summaryText = textView3;
    }

    @NonNull
    public static BookCardBinding bind(@NonNull View view) {
        // The cast throws ClassCastException before any lookup runs if the view passed in is not a
        // ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is set to the id being looked up before each lookup, so when one returns null the
        // exception after the nested checks names that id; if tagView is absent, for example, i is
        // R.id.tagView when control falls through.
        int i = R.id.cv_img;
        CardView cardView = (CardView) view.findViewById(R.id.cv_img);
        if (cardView != null) {
            i = R.id.iv_img;
            RatioImageView ratioImageView = (RatioImageView) view.findViewById(R.id.iv_img);
            if (ratioImageView != null) {
                i = R.id.tv_title2;
                TextView titleTextView = (TextView) view.findViewById(R.id.tv_title2);
                if (titleTextView != null) {
                    i = R.id.layout_info;
                    LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.layout_info);
                    if (linearLayout != null) {
                        i = R.id.tagView;
                        TagView tagView = (TagView) view.findViewById(R.id.tagView);
                        if (tagView != null) {
                            i = R.id.tv_author;
                            TextView textView = (TextView) view.findViewById(R.id.tv_author);
                            if (textView != null) {
                                i = R.id.tv_title;
                                TextView textView2 = (TextView) view.findViewById(R.id.tv_title);
                                if (textView2 != null) {
                                    // The same root is passed twice, filling root and
                                    // cardContainer; by position tv_title2 becomes titleText,
                                    // tv_author authorText and tv_title summaryText.
                                    return new BookCardBinding(constraintLayout, constraintLayout, cardView, ratioImageView, titleTextView, linearLayout, tagView, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id held in i into
        // its full name for the message.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
