/*
 * Inflates or binds a code-entry layout with a LinearLayout root. Four lookups, et, fl, iv_back
 * and tv, run inside a labeled block, and the first null jumps to a NullPointerException naming
 * the id. When all succeed, the root is cast and the binding exposes the VerifyCodeView, the
 * frame, the image and the text as public fields.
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
import com.dravevel.comic.R;

public final class VerifyCodeBinding implements ViewBinding {

	@NonNull
	public final LinearLayout root;

	@NonNull
	public final VerifyCodeView et;

	@NonNull
	public final FrameLayout fl;

	/**
	 * Holds the view found under iv_back.
	 */
	@NonNull
	public final ImageView image;

	@NonNull
	public final TextView tv;

	public VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull VerifyCodeView verifyCodeView, @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull TextView textView) {
		this.root = rootView;
		this.et = verifyCodeView;
		this.fl = frameLayout;
		this.image = imageView;
		this.tv = textView;
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}

    @NonNull
    public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // inflate passes no parent, so the returned root is detached and the caller must attach
        // it.
        return bind(inflater.inflate(R.layout.activity_teenager_close, null, false));
    }

    @NonNull
    public static VerifyCodeBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.et;
            // et must be a VerifyCodeView. A view of another class under that id fails the
            // assignment with ClassCastException instead of reaching the null check.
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
            // A root that is not a LinearLayout makes this cast throw ClassCastException after all
            // four lookups passed.
            return new VerifyCodeBinding((LinearLayout) rootView, et, fl, iv, text);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
