/*
 * Binds a title row of one image and three texts. bind finds ivChapterUpdate, tv_author, tvCover
 * and tv_title in the given view and throws a NullPointerException naming the first missing id.
 * Otherwise it wraps them, with the view cast to ConstraintLayout as root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

public final class TitleItemBinding implements ViewBinding {
    public final ImageView icon;

    public final ConstraintLayout root;

    public final TextView tvDesc;

    public final TextView tvGo;

    public final TextView tvTitle;

    /**
     * Fields are set by position: the first TextView is tvDesc, the second tvGo and the third
     * tvTitle.
     */
    public TitleItemBinding(@NonNull ConstraintLayout constraintLayout,
                            @NonNull ImageView imageView, @NonNull TextView textView,
                            @NonNull TextView textView2, @NonNull TextView textView3) {
        root = constraintLayout;
        icon = imageView;
        tvDesc = textView;
        tvGo = textView2;
        tvTitle = textView3;
    }

    @NonNull
    public static TitleItemBinding bind(@NonNull View view) {
        // i is updated before every lookup so the thrown message names whichever view was missing.
        int i = R.id.ivChapterUpdate;
        ImageView imageView = view.findViewById(R.id.ivChapterUpdate);
        if (imageView != null) {
            i = R.id.tv_author;
            TextView textView = view.findViewById(R.id.tv_author);
            if (textView != null) {
                i = R.id.tvCover;
                TextView textView2 = view.findViewById(R.id.tvCover);
                if (textView2 != null) {
                    i = R.id.tv_title;
                    TextView textView3 = view.findViewById(R.id.tv_title);
                    if (textView3 != null) {
                        // So tv_author fills tvDesc, tvCover fills tvGo and tv_title fills
                        // tvTitle; the root cast runs last, after all four lookups.
                        return new TitleItemBinding((ConstraintLayout) view, imageView,
                                textView, textView2, textView3);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
