/*
 * Binds a login form with mobile and password fields, their clear buttons, a back button and three
 * text views. inflate creates the layout and passes it to bind. bind requires ten children by id,
 * reports the first missing one by resource name, and otherwise hands them to the constructor in
 * lookup order. The constructor keeps all of them except the ConstraintLayout found under cl.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class InputDialogBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etMobile;
    public final EditText etPassword;
    public final FrameLayout fl;
    public final ImageView ivBack;
    public final ImageView ivMobileClear;
    public final ImageView ivPasswordClear;
    public final TextView tvForget;
    public final TextView tvLogin;
    public final TextView tvProtocol;

    /**
     * Positions matter: editA becomes etMobile and editB becomes etPassword, and the three
     * ImageViews go to ivBack, ivMobileClear and ivPasswordClear in that order. Swapping arguments
     * of one type compiles but assigns the wrong fields.
     */
    public InputDialogBinding(ConstraintLayout root, ConstraintLayout extraLayout, EditText editA, EditText editB, FrameLayout frame, ImageView imageA, ImageView imageB, ImageView imageC, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.etMobile = editA;
        this.etPassword = editB;
        this.fl = frame;
        this.ivBack = imageA;
        this.ivMobileClear = imageB;
        this.ivPasswordClear = imageC;
        this.tvForget = textA;
        this.tvLogin = textB;
        this.tvProtocol = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated detached from any parent, so the caller must attach the returned
        // root.
        return bind(inflater.inflate(R.layout.activity_login_password, null, false));
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        missingId: {
            // cl must exist for bind to succeed, although the constructor drops it.
            id = R.id.cl;
            ConstraintLayout cl = rootView.findViewById(id);
            if (cl == null) {
                break missingId;
            }
            id = R.id.et_mobile;
            EditText etMobile = rootView.findViewById(id);
            if (etMobile == null) {
                break missingId;
            }
            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.iv_mobile_clear;
            ImageView ivMobileClear = rootView.findViewById(id);
            if (ivMobileClear == null) {
                break missingId;
            }
            id = R.id.iv_password_clear;
            ImageView ivPasswordClear = rootView.findViewById(id);
            if (ivPasswordClear == null) {
                break missingId;
            }
            id = R.id.tv_forget;
            TextView tvForget = rootView.findViewById(id);
            if (tvForget == null) {
                break missingId;
            }
            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }
            id = R.id.tv_protocol;
            TextView tvProtocol = rootView.findViewById(id);
            if (tvProtocol == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a ConstraintLayout; otherwise
            // ClassCastException is thrown after all lookups have passed.
            return new InputDialogBinding((ConstraintLayout) rootView, cl, etMobile, etPassword, fl, ivBack, ivMobileClear, ivPasswordClear, tvForget, tvLogin, tvProtocol);
        }
        // Example: with et_mobile missing, only cl has been found, id holds the et_mobile id, and
        // the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
