package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of dialog_pay: the root and one field per view the screen reaches.
 */
public final class RecommendListBinding implements ViewBinding {
    /**
     * No bind or inflate here, so constructor callers supply every view. commitText, subtitleText
     * and moreText are all TextViews, so only argument order keeps them apart.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RecyclerView recycleview;

    @NonNull
    public final TextView commitText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView moreText;

    public RecommendListBinding(@NonNull LinearLayout root, @NonNull ImageView image, @NonNull RecyclerView recycleview, @NonNull TextView commitText, @NonNull TextView subtitleText, @NonNull TextView moreText) {
        this.root = root;
        this.image = image;
        this.recycleview = recycleview;
        this.commitText = commitText;
        this.subtitleText = subtitleText;
        this.moreText = moreText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
