/*
 * Inflates a toast layout with a FrameLayout root and checks for a FrameLayout under ll and a text
 * view under text. It throws a NullPointerException that names the first id missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kwad.sdk.R;

public final class TextFrameBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final FrameLayout frame;

	@NonNull
	public final TextView text;

	public TextFrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout, @NonNull TextView textView) {
		this.root = rootView;
		this.frame = frameLayout;
		this.text = textView;
	}

	@NonNull
	public static TextFrameBinding inflate(@NonNull LayoutInflater inflater) {
		View root = inflater.inflate(com.dravevel.comic.R.layout.toast_read_task, null, false);
		int id = com.dravevel.comic.R.id.ll;
		FrameLayout frame = root.findViewById((int) (id));
		if (frame != null) {
			// This id comes from the R class imported at the top, unlike the layout and the ll id,
			// which use the fully qualified R. The inflated layout's text view must carry this id
			// for the lookup to succeed.
			id = R.id.text;
			TextView text = root.findViewById((int) (id));
			if (text != null) {
				// The root cast throws ClassCastException if the inflated layout root is not a
				// FrameLayout.
				return new TextFrameBinding((FrameLayout) root, frame, text);
			}
		}
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
