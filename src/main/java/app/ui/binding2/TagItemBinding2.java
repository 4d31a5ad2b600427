/*
 * Binds an item with a ratio image, a tag view and three texts. bind looks up five ids in order
 * and throws a NullPointerException naming the first one absent. Otherwise it builds the binding
 * with the given view, cast to LinearLayout, used as both root and infoLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.melvitix.tools.widget.RatioImageView;
import com.melvitix.tools.widget.tag.TagView;

public final class TagItemBinding2 implements ViewBinding {
    public final RatioImageView coverImage;

    public final LinearLayout infoLayout;

    public final LinearLayout root;

    public final TagView tagView;

    public final TextView authorText;

    public final TextView ratingText;

    public final TextView titleText;

    public TagItemBinding2(@NonNull LinearLayout wrapLeft, @NonNull RatioImageView imageView,
                           @NonNull TextView tvTitle, @NonNull LinearLayout wrapRight,
                           @NonNull TagView tagView, @NonNull TextView tvInfo,
                           @NonNull TextView textView) {
        root = wrapLeft;
        coverImage = imageView;
        titleText = tvTitle;
        infoLayout = wrapRight;
        this.tagView = tagView;
        ratingText = tvInfo;
        authorText = textView;
    }

    @NonNull
    public static TagItemBinding2 bind(@NonNull View view) {
        // i names the lookup in progress so the exception below reports the missing id.
        int i = R.id.iv_img;
        RatioImageView imageView = view.findViewById(R.id.iv_img);
        if (imageView != null) {
            i = R.id.tv_title2;
            TextView tvTitle = view.findViewById(R.id.tv_title2);
            if (tvTitle != null) {
                // The cast is done inside the checks, after two lookups have succeeded, so a root
                // of the wrong type throws ClassCastException only when iv_img and tv_title2
                // exist.
                LinearLayout wrapLeft = (LinearLayout) view;
                i = R.id.tagView;
                TagView tagView = view.findViewById(R.id.tagView);
                if (tagView != null) {
                    i = R.id.tv_author;
                    TextView tvInfo = view.findViewById(R.id.tv_author);
                    if (tvInfo != null) {
                        i = R.id.tv_title;
                        TextView textView = view.findViewById(R.id.tv_title);
                        if (textView != null) {
                            // wrapLeft is passed twice, filling both root and infoLayout; by
                            // constructor position tv_author ends up in ratingText and tv_title in
                            // authorText.
                            return new TagItemBinding2(wrapLeft, imageView, tvTitle, wrapLeft, tagView, tvInfo, textView);
                        }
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
