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

/**
 * Holds the views of activity_open_note: the root and one field per view the screen reaches.
 */
public final class ActivityOpenNoteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final TitleItemBinding include;

    @NonNull
    public final EditText tvAge;

    @NonNull
    public final EditText tvCity;

    @NonNull
    public final EditText tvContent;

    @NonNull
    public final TextView tvOpen;

    @NonNull
    public final EditText tvWechat;

    public ActivityOpenNoteBinding(@NonNull LinearLayout root, @NonNull FrameLayout fl, @NonNull TitleItemBinding include, @NonNull EditText tvAge, @NonNull EditText tvCity, @NonNull EditText tvContent, @NonNull TextView tvOpen, @NonNull EditText tvWechat) {
        this.root = root;
        this.fl = fl;
        this.include = include;
        this.tvAge = tvAge;
        this.tvCity = tvCity;
        this.tvContent = tvContent;
        this.tvOpen = tvOpen;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ActivityOpenNoteBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root is neither attached nor given its layout_ attributes. The
        // caller attaches getRoot().
        return bind(inflater.inflate(R.layout.activity_open_note, null, false));
    }

    @NonNull
    public static ActivityOpenNoteBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // A failed lookup breaks to the throw below with id still set. Checks run in field order,
        // so only the first missing view is named.
        missingId: {
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.include;
            // Only the include's own view is checked for null here. What lies inside it is bound
            // by TitleItemBinding.bind.
            View includeView = rootView.findViewById(id);
            if (includeView == null) {
                break missingId;
            }
            TitleItemBinding include = TitleItemBinding.bind(includeView);
            id = R.id.tv_age;
            // tv_age, tv_city, tv_content and tv_wechat must be EditText views despite their
            // names. findViewById casts, so any other type throws ClassCastException.
            EditText tvAge = rootView.findViewById(id);
            if (tvAge == null) {
                break missingId;
            }
            id = R.id.tv_city;
            EditText tvCity = rootView.findViewById(id);
            if (tvCity == null) {
                break missingId;
            }
            id = R.id.tv_content;
            EditText tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }
            id = R.id.tv_open;
            TextView tvOpen = rootView.findViewById(id);
            if (tvOpen == null) {
                break missingId;
            }
            id = R.id.tv_wechat;
            EditText tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }
            // The root of activity_open_note must be a LinearLayout or this cast throws.
            return new ActivityOpenNoteBinding((LinearLayout) rootView, fl, include, tvAge, tvCity, tvContent, tvOpen, tvWechat);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
