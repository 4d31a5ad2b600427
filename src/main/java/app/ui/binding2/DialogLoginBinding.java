package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of dialog_login: the root and one field per view the screen reaches.
 */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final TextView loginButton;

    public DialogLoginBinding(@NonNull FrameLayout root, @NonNull TextView loginButton) {
        this.root = root;
        this.loginButton = loginButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached. The caller attaches the FrameLayout root.
        return bind(inflater.inflate(R.layout.dialog_login, null, false));
    }

    /**
     * login_button is the only required view, and the root must be a FrameLayout.
     */
    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            id = R.id.login_button;
            TextView loginButton = rootView.findViewById(id);
            if (loginButton == null) {
                break missingId;
            }
            return new DialogLoginBinding((FrameLayout) rootView, loginButton);
        }
        // Reached only if login_button is missing under rootView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
