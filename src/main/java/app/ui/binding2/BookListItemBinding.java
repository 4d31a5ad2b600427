/*
 * Binds a list row. bind checks eight child ids in a fixed order, stops at the first one that
 * findViewById cannot find, and throws a NullPointerException with that id's resource name. When
 * all eight are present it casts the given view to LinearLayout as the root and builds the
 * binding.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

public final class BookListItemBinding implements ViewBinding {
    public final ImageView iconImage;
    public final ImageView thumbImage;
    public final LinearLayout leftLayout;
    public final TextView infoText;

    public final LinearLayout root;

    public final TextView tvTitle;

    public final TextView titleText;

    public final View divider;

    /**
     * Parameters map by position: the first TextView goes to titleText, the second to infoText,
     * the third to tvTitle, and the trailing View to divider.
     */
    public BookListItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
                               @NonNull ImageView imageView2, @NonNull TextView textView,
                               @NonNull LinearLayout linearLayout2,
                               @NonNull LinearLayout linearLayout3, @NonNull TextView textView2,
                               @NonNull TextView textView3, @NonNull View view) {
        root = linearLayout;
        iconImage = imageView;
        thumbImage = imageView2;
        titleText = textView;
        leftLayout = linearLayout2;
        infoText = textView2;
        tvTitle = textView3;
        divider = view;
    }

    @NonNull
    public static BookListItemBinding bind(@NonNull View view) {
        // i is reassigned before each lookup so it names the view that failed; if wrapRight is
        // missing, for example, i is R.id.wrapRight when the checks fall through to the throw.
        int i = R.id.iv_img;
        ImageView imageView = view.findViewById(R.id.iv_img);
        if (imageView != null) {
            i = R.id.iv_thumb;
            ImageView imageView2 = view.findViewById(R.id.iv_thumb);
            if (imageView2 != null) {
                i = R.id.tv_title2;
                TextView textView = view.findViewById(R.id.tv_title2);
                if (textView != null) {
                    i = R.id.wrapLeft;
                    LinearLayout linearLayout2 = view.findViewById(R.id.wrapLeft);
                    if (linearLayout2 != null) {
                        i = R.id.wrapRight;
                        LinearLayout linearLayout3 = view.findViewById(R.id.wrapRight);
                        if (linearLayout3 != null) {
                            i = R.id.tvInfo;
                            TextView textView2 = view.findViewById(R.id.tvInfo);
                            if (textView2 != null) {
                                i = R.id.tv_title;
                                TextView textView3 = view.findViewById(R.id.tv_title);
                                // tv_title2 feeds titleText while tv_title feeds tvTitle, so these
                                // two similarly named fields hold different views.
                                if (textView3 != null) {
                                    i = R.id.vDivider;
                                    View view2 = view.findViewById(R.id.vDivider);
                                    if (view2 != null) {
                                        // The root cast happens only after every lookup has
                                        // succeeded, so a missing child is reported before a wrong
                                        // root type could raise ClassCastException.
                                        return new BookListItemBinding((LinearLayout) view, imageView, imageView2,
                                                textView, linearLayout2, linearLayout3, textView2,
                                                textView3, view2);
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
}
