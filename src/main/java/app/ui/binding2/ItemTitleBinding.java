/*
 * Binds an already inflated item whose root is a ConstraintLayout, exposing its cover, ranking
 * icon, update text, TagView and three more texts. bind resolves each child id in order, throws
 * naming the first missing one, and otherwise passes all found views to the constructor. The card
 * and the cover frame are checked but not stored in fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenneLin.R;
import com.melvitix.tools.widget.tag.TagView;

import androidx.viewbinding.ViewBinding;

public final class ItemTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Filled from the ImageView under R.id.iv.
     */
    @NonNull
    public final ImageView cardCover;

    @NonNull
    public final ImageView ivRanking;

    /**
     * A TextView despite the name, taken from R.id.iv_update; a view of another class there fails
     * the cast in bind.
     */
    @NonNull
    public final TextView ivUpdate;

    @NonNull
    public final TagView tagView;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvRanking;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments map to fields by position: collectIcon becomes ivRanking, textA becomes ivUpdate,
     * and textB to textD become tvDesc, tvRanking and tvTitle.
     */
    public ItemTitleBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
            @NonNull FrameLayout tvUpdateTime, @NonNull ImageView cardCover,
            @NonNull ImageView collectIcon, @NonNull TextView textA,
            @NonNull TagView tagView, @NonNull TextView textB,
            @NonNull TextView textC, @NonNull TextView textD) {
        this.root = rootView;
        this.cardCover = cardCover;
        this.ivRanking = collectIcon;
        this.ivUpdate = textA;
        this.tagView = tagView;
        this.tvDesc = textB;
        this.tvRanking = textC;
        this.tvTitle = textD;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemTitleBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so the throw can name whichever view was missing.
        int id;
        missingId: {
            // card and fl_cover must be present for bind to succeed, though no field keeps them.
            id = com.dravevel.comic.R.id.card;
            CardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.fl_cover;
            FrameLayout tvUpdateTime = rootView.findViewById(id);
            if (tvUpdateTime == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.iv;
            ImageView cardCover = rootView.findViewById(id);
            if (cardCover == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.iv_ranking;
            ImageView collectIcon = rootView.findViewById(id);
            if (collectIcon == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.iv_update;
            TextView stars = rootView.findViewById(id);
            if (stars == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.tag_view;
            TagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.tv_desc;
            TextView tvLastUpdateChapter = rootView.findViewById(id);
            if (tvLastUpdateChapter == null) {
                break missingId;
            }

            id = com.dravevel.comic.R.id.tv_ranking;
            TextView tvAuthor = rootView.findViewById(id);
            if (tvAuthor == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast of the root runs only after every child has been found.
            return new ItemTitleBinding((ConstraintLayout) rootView, cardView, tvUpdateTime, cardCover,
                    collectIcon, stars, tagView, tvLastUpdateChapter, tvAuthor, tvTitle);
        }
        // The name comes from getResourceName, for example package:id/tv_ranking, and is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
