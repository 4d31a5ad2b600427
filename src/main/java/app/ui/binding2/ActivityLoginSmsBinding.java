package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;

/**
 * Holds the views of activity_login_sms (LoginSmsActivity): mobile entry, code button, agreement
 * links and the row of other login ways.
 */
public final class ActivityLoginSmsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final EditText etMobile;
    @NonNull
    public final ImageView ivMobileClear;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final TextView tvPrivacy;
    @NonNull
    public final LayoutOneKeyLoginOtherBinding otherLogin;

    /**
     * Private, so inflate is the only way to build one. Unlike the bind methods in this package,
     * these lookups are not checked for null here.
     */
    private ActivityLoginSmsBinding(@NonNull LinearLayout root) {
        this.root = root;
        fl = root.findViewById(R.id.fl);
        ivBack = root.findViewById(R.id.iv_back);
        etMobile = root.findViewById(R.id.et_mobile);
        ivMobileClear = root.findViewById(R.id.iv_mobile_clear);
        tvGetCode = root.findViewById(R.id.tv_get_code);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPrivacy = root.findViewById(R.id.tv_privacy);
        // The other_login view is handed whole to LayoutOneKeyLoginOtherBinding, which binds the
        // views inside it.
        otherLogin = LayoutOneKeyLoginOtherBinding.bind(root.findViewById(R.id.other_login));
    }

    @NonNull
    public static ActivityLoginSmsBinding inflate(@NonNull LayoutInflater inflater) {
        // The root of activity_login_sms must be a LinearLayout or this cast throws
        // ClassCastException. With a null parent the root's layout_ attributes are not applied.
        return new ActivityLoginSmsBinding((LinearLayout) inflater.inflate(R.layout.activity_login_sms, null, false));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
