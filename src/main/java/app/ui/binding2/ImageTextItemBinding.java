/*
 * Binds a row holding an icon and a name. bind finds iv_img and tv_name inside the given view and
 * uses that view, cast to LinearLayout, as both root and contentLayout. If a lookup fails it
 * throws a NullPointerException naming the missing id.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

public final class ImageTextItemBinding implements ViewBinding {

    public final ImageView iconImage;
    public final TextView nameText;
    public final LinearLayout contentLayout;
    public final LinearLayout root;

    public ImageTextItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView,
                                @NonNull LinearLayout linearLayout2, @NonNull TextView textView) {
        root = linearLayout;
        iconImage = imageView;
        contentLayout = linearLayout2;
        nameText = textView;
    }

    @NonNull
    public static ImageTextItemBinding bind(@NonNull View view) {
        int i = R.id.iv_img;
        ImageView imageView = view.findViewById(R.id.iv_img);
        if (imageView != null) {
            // The cast runs only after iv_img is found, so a root of another type fails here with
            // ClassCastException rather than with the missing-id exception.
            LinearLayout linearLayout = (LinearLayout) view;
            TextView textView = view.findViewById(R.id.tv_name);
            if (textView != null) {
                return new ImageTextItemBinding(linearLayout, imageView, linearLayout, textView);
            }
            // i is set after the tv_name check, so it holds tv_name only on the path where that
            // lookup failed; a missing iv_img leaves i at its initial value.
            i = R.id.tv_name;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
