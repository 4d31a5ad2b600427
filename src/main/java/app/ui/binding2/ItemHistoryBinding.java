/*
 * Binds an already inflated item whose root is a ConstraintLayout, exposing its cover, check icon,
 * read-continue layout and three texts. bind casts the root first, then resolves each child id and
 * throws naming the first one missing. The root itself is stored twice, as root and as
 * layoutContent.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenneLin.R;

import androidx.viewbinding.ViewBinding;

public final class ItemHistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Always the same object as root, because bind passes the cast rootView for both.
     */
    @NonNull
    public final ConstraintLayout layoutContent;

    @NonNull
    public final ImageView imageCover;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final LinearLayout llReadContinue;

    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView textAuthor;

    @NonNull
    public final TextView tvTime;

    /**
     * Fields are assigned by position: imageIcon becomes ivCheck, layoutInfo becomes
     * llReadContinue, and textName becomes tvLast.
     */
    public ItemHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutContent,
            @NonNull CardView cardView, @NonNull ImageView imageCover, @NonNull ImageView imageIcon,
            @NonNull LinearLayout layoutInfo, @NonNull TextView textName,
            @NonNull TextView textAuthor, @NonNull TextView textTime) {
        this.root = rootView;
        this.layoutContent = layoutContent;
        this.imageCover = imageCover;
        this.ivCheck = imageIcon;
        this.llReadContinue = layoutInfo;
        this.tvLast = textName;
        this.textAuthor = textAuthor;
        this.tvTime = textTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemHistoryBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the throw below can name the view that was missing.
        int id;
        // Unlike the child lookups, this cast happens first, so a root that is not a
        // ConstraintLayout throws ClassCastException before any missing view is reported.
        ConstraintLayout layoutContent = (ConstraintLayout)rootView;

        missingId: {
            // card_view must be present for bind to succeed, even though no field holds it.
            id = com.dravevel.comic.R.id.card_view;
            CardView viewB = rootView.findViewById(id);
            if (viewB == null) {
                break missingId;
            }

            // The view under R.id.iv becomes imageCover.
            id = com.dravevel.comic.R.id.iv;
            ImageView imageCover = rootView.findViewById(id);
            if (imageCover == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.iv_check;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.ll_read_continue;
            LinearLayout layoutInfo = rootView.findViewById(id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.tv_last;
            TextView textName = rootView.findViewById(id);
            if (textName == null) {
                break missingId;
            }

            // The view under R.id.tv_name becomes textAuthor.
            id = com.dravevel.comic.R.id.tv_name;
            TextView textAuthor = rootView.findViewById(id);
            if (textAuthor == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView textTime = rootView.findViewById(id);
            if (textTime == null) {
                break missingId;
            }

            return new ItemHistoryBinding((ConstraintLayout) rootView, layoutContent, viewB, imageCover,
                    imageIcon, layoutInfo, textName, textAuthor, textTime);
        }
        // getResourceName yields a name like package:id/tv_last for the id that failed, and that
        // name is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
