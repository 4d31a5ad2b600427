/*
 * Binds a card that holds two images, a layout and a title. inflate creates the item from
 * item_chapter_catalog, adds it to the parent when asked, and hands it to bind. bind looks up the
 * four children by id and either builds the binding or throws, naming the first missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class CardItemBinding2 implements ViewBinding {
    public final ImageView leftImage;

    public final ImageView rightImage;

    public final CardView root;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public CardItemBinding2(@NonNull CardView cardView, @NonNull ImageView imageView,
                            @NonNull ImageView imageView2,
                            @NonNull LinearLayout linearLayout,
                            @NonNull TextView textView) {
        root = cardView;
        leftImage = imageView;
        rightImage = imageView2;
        infoLayout = linearLayout;
        titleText = textView;
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View view) {
        // i tracks the id currently being looked up, so the message after the checks names the
        // missing view.
        int i = R.id.iv_img;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
        if (imageView != null) {
            i = R.id.iv_img2;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_img2);
            if (imageView2 != null) {
                i = R.id.wrapLeft;
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.wrapLeft);
                if (linearLayout != null) {
                    i = R.id.tv_card_title;
                    TextView textView = (TextView) view.findViewById(R.id.tv_card_title);
                    if (textView != null) {
                        // The given view itself becomes the root and must be a CardView, or the
                        // cast throws.
                        return new CardItemBinding2((CardView) view, imageView, imageView2, linearLayout, textView);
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
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView means the returned view is
        // the inflated item rather than the parent, so bind receives the item root.
        View root = inflater.inflate(R.layout.item_chapter_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
