/*
 * Binds a list item made of two ImageViews, a RoundImageView, four TextViews and a plain View.
 * inflate builds item_message_interact, adds it to the parent when asked, and calls bind. bind
 * looks up eight ids in order and either constructs the binding around the root LinearLayout or
 * throws a NullPointerException naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import com.melvitix.tools.widget.RoundImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class RoundCoverItemBinding implements ViewBinding {
    public final ImageView badgeImage;

    public final ImageView coverImage;

    public final LinearLayout root;

    public final RoundImageView roundCover;

    public final TextView authorText;

    public final TextView categoryText;

    public final TextView timeText;

    public final TextView titleText;

    public final View vUnread;

    /**
     * Assignment order matters: the first ImageView becomes coverImage and the second badgeImage,
     * and the four TextViews go to titleText, authorText, categoryText and timeText in turn.
     */
    public RoundCoverItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
                                 @NonNull ImageView imageView2, @NonNull RoundImageView roundImageView,
                                 @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3,
                                 @NonNull TextView textView4, @NonNull View view) {
        root = linearLayout;
        coverImage = imageView;
        badgeImage = imageView2;
        roundCover = roundImageView;
        titleText = textView;
        authorText = textView2;
        categoryText = textView3;
        timeText = textView4;
        vUnread = view;
    }

    @NonNull
    public static RoundCoverItemBinding bind(@NonNull View view) {
        // i follows each lookup so the message names the missing view; if tvCategory is absent,
        // for instance, i is R.id.tvCategory at the throw.
        int i = R.id.ivAdd;
        ImageView imageView = (ImageView) view.findViewById(R.id.ivAdd);
        if (imageView != null) {
            i = R.id.ivCover;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.ivCover);
            if (imageView2 != null) {
                i = R.id.roundCover;
                RoundImageView roundImageView = (RoundImageView) view.findViewById(R.id.roundCover);
                if (roundImageView != null) {
                    i = R.id.tvAuthor;
                    TextView textView = (TextView) view.findViewById(R.id.tvAuthor);
                    if (textView != null) {
                        i = R.id.tvCategory;
                        TextView textView2 = (TextView) view.findViewById(R.id.tvCategory);
                        if (textView2 != null) {
                            i = R.id.tvIntroduction;
                            TextView textView3 = (TextView) view.findViewById(R.id.tvIntroduction);
                            if (textView3 != null) {
                                i = R.id.tv_time;
                                TextView textView4 = (TextView) view.findViewById(R.id.tv_time);
                                if (textView4 != null) {
                                    i = R.id.vView;
                                    View view2 = view.findViewById(R.id.vView);
                                    if (view2 != null) {
                                        // By constructor position, ivAdd fills coverImage, ivCover
                                        // fills badgeImage, tvAuthor fills titleText, tvCategory
                                        // fills authorText, tvIntroduction fills categoryText,
                                        // tv_time fills timeText and vView fills vUnread; the root
                                        // cast runs only after all eight lookups.
                                        return new RoundCoverItemBinding((LinearLayout) view, imageView, imageView2, roundImageView, textView, textView2, textView3, textView4, view2);
                                    }
                                }
                            }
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

    @NonNull
    public static RoundCoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated detached and then added by hand, so the returned view is the item
        // itself and bind receives the item root whether or not it is attached.
        View root = inflater.inflate(R.layout.item_message_interact, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
