/*
 * Binds the activity_teenager_password layout: inflate builds it with no parent, and bind fetches
 * a VerifyCodeView, a FrameLayout, the back image and a text view by id, then casts the root to
 * LinearLayout. Any absent id ends the lookups and throws a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class VerifyCodeBinding2 implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * et holds the VerifyCodeView found under R.id.et.
     */
    public final VerifyCodeView et;
    public final FrameLayout fl;
    /**
     * imageView holds the view with id iv_back.
     */
    public final ImageView imageView;
    public final TextView tv;

    public VerifyCodeBinding2(LinearLayout rootView, VerifyCodeView verifyCodeView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.et = verifyCodeView;
        this.fl = frameLayout;
        this.imageView = imageView;
        this.tv = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VerifyCodeBinding2 inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root gets no layout params from a parent and is not
        // attached; the caller attaches it.
        return bind(inflater.inflate(R.layout.activity_teenager_password, null, false));
    }

    @NonNull
    public static VerifyCodeBinding2 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Lookups run et, fl, iv_back, tv in that order; the first null ends the block and the
        // throw below names that id.
        missingId: {
            id = R.id.et;
            VerifyCodeView et = rootView.findViewById(id);
            if (et == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.tv;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }
            return new VerifyCodeBinding2((LinearLayout) rootView, et, fl, iv, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
