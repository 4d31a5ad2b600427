/*
 * Inflates or binds a code re-entry layout rooted at a LinearLayout and looks up a VerifyCodeView,
 * a FrameLayout, an image and a text view by id. inflate takes a parent: it inflates against that
 * parent so the root gets matching layout params, then adds the view itself only when asked. bind
 * follows the labeled-block pattern and throws a NullPointerException that names the first id it
 * cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.VerifyCodeView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.dravevel.comic.R;

public final class VerifyCodeFrameBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final VerifyCodeView verifyCode;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView text;

	public VerifyCodeFrameBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.root = rootView;
		this.verifyCode = verifyCodeView;
		this.frame = frameLayout;
		this.image = imageView;
		this.text = textView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

    @NonNull
    public static VerifyCodeFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.activity_teenager_password_reconfirm, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException. The view is added before bind checks its ids, so a failed bind
            // leaves it already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VerifyCodeFrameBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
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
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }
            id = R.id.text;
            TextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }
            // The root cast requires a LinearLayout. The image field holds the view found under
            // iv, and text holds the view under text.
            return new VerifyCodeFrameBinding((LinearLayout) rootView, et, fl, iv, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
