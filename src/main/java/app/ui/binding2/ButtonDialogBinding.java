/*
 * Inflates a layout with a FrameLayout root and resolves two buttons, a LinearLayout and a text
 * view by id, each lookup running only after the one before it succeeds. The first missing view
 * stops the chain and is reported by resource name in a NullPointerException. Otherwise the root
 * is cast and the found views go to the constructor, which exposes the buttons and the text as
 * public final fields.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

public final class ButtonDialogBinding implements ViewBinding {

	@NonNull
	public final FrameLayout root;

	@NonNull
	public final Button firstButton;

	@NonNull
	public final Button secondButton;

	@NonNull
	public final TextView tvContent;

	public ButtonDialogBinding(@NonNull FrameLayout rootView, @NonNull Button firstButton, @NonNull Button secondButton, @NonNull LinearLayout linearLayout, @NonNull TextView textView) {
		this.root = rootView;
		this.firstButton = firstButton;
		this.secondButton = secondButton;
		this.tvContent = textView;
	}

	@NonNull
	public static ButtonDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// Inflating with a null parent and attachToRoot false returns a detached tree, so the
		// caller must attach getRoot() itself.
		View root = inflater.inflate(R.layout.dialog_tips_new_edition, null, false);
		int id = R.id.b_cancel;
		Button firstButton = root.findViewById((int) (id));
		if (firstButton != null) {
			id = R.id.b_confirm;
			Button secondButton = root.findViewById((int) (id));
			if (secondButton != null) {
				id = R.id.ll;
				LinearLayout container = root.findViewById((int) (id));
				if (container != null) {
					id = R.id.tv_content;
					TextView text = root.findViewById((int) (id));
					if (text != null) {
						return new ButtonDialogBinding((FrameLayout) root, firstButton, secondButton, container, text);
					}
				}
			}
		}
		// id still holds the last id tried. If only the ll container is absent, both buttons are
		// found and the message names R.id.ll.
		throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
	}

	@NonNull
	@Override
	public View getRoot() {
		return root;
	}
}
