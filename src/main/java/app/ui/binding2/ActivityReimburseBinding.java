package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.dravevel.comic.R;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

/**
 * Holds the views of activity_reimburse: the root and one field per view the screen reaches.
 */
public final class ActivityReimburseBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextView btSubmit;

    @NonNull
    public final EditText edPhone;

    @NonNull
    public final EditText edReason;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final SpringLayout sl;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvStretch;

    @NonNull
    public final TextView tvUseTime;

    public ActivityReimburseBinding(@NonNull LinearLayout root, @NonNull TextView btSubmit, @NonNull EditText edPhone, @NonNull EditText edReason, @NonNull FrameLayout fl, @NonNull SpringLayout sl, @NonNull TextView tvNickName, @NonNull TextView tvNum, @NonNull TextView tvStretch, @NonNull TextView tvUseTime) {
        this.root = root;
        this.btSubmit = btSubmit;
        this.edPhone = edPhone;
        this.edReason = edReason;
        this.fl = fl;
        this.sl = sl;
        this.tvNickName = tvNickName;
        this.tvNum = tvNum;
        this.tvStretch = tvStretch;
        this.tvUseTime = tvUseTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityReimburseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given its layout_ attributes. The
        // caller attaches getRoot().
        return bind(inflater.inflate(R.layout.activity_reimburse, null, false));
    }

    @NonNull
    public static ActivityReimburseBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A failed lookup breaks to the throw below with id still set. Checks run in field order,
        // so only the first missing view is named in the message.
        missingId: {
            id = R.id.bt_submit;
            // Typed as TextView, so a Button under bt_submit also matches, since Button extends
            // TextView.
            TextView btSubmit = rootView.findViewById(id);
            if (btSubmit == null) {
                break missingId;
            }
            id = R.id.ed_phone;
            // ed_phone and ed_reason must be EditText views. findViewById casts to the declared
            // type, so another type throws ClassCastException here instead of reaching the null
            // check.
            EditText edPhone = rootView.findViewById(id);
            if (edPhone == null) {
                break missingId;
            }
            id = R.id.ed_reason;
            EditText edReason = rootView.findViewById(id);
            if (edReason == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.sl;
            // sl must be a SpringLayout; a plain layout under this id fails the cast.
            SpringLayout sl = rootView.findViewById(id);
            if (sl == null) {
                break missingId;
            }
            id = R.id.tv_nick_name;
            TextView tvNickName = rootView.findViewById(id);
            if (tvNickName == null) {
                break missingId;
            }
            id = R.id.tv_num;
            TextView tvNum = rootView.findViewById(id);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tv_stretch;
            TextView tvStretch = rootView.findViewById(id);
            if (tvStretch == null) {
                break missingId;
            }
            id = R.id.tv_use_time;
            TextView tvUseTime = rootView.findViewById(id);
            if (tvUseTime == null) {
                break missingId;
            }
            // The root of activity_reimburse must be a LinearLayout or this cast throws
            // ClassCastException, even after every lookup has passed.
            return new ActivityReimburseBinding((LinearLayout) rootView, btSubmit, edPhone, edReason, fl, sl, tvNickName, tvNum, tvStretch, tvUseTime);
        }
        // The message ends with the resource name of the first id not found, e.g. "id/tv_num".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
