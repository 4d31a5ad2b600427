/*
 * Binds the activity_feedback layout: a LinearLayout root with two EditTexts, a frame, an icon and
 * two texts. inflate builds the tree without a parent and hands it to bind. bind finds each id in
 * order and throws naming the first missing one. When all are found, it builds the binding in one
 * constructor call.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import com.dravevel.comic.R;

public final class SearchBarBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * EditText under R.id.et_contact.
     */
    @NonNull
    public final EditText etContact;

    /**
     * EditText under R.id.et_content.
     */
    @NonNull
    public final EditText etContent;

    @NonNull
    public final FrameLayout fl;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textA;

    /**
     * TextView under R.id.word_count.
     */
    @NonNull
    public final TextView wordCount;

    /**
     * Fields take arguments by position: inputA becomes etContact, inputB becomes etContent,
     * tvCancel becomes fl, and textB becomes wordCount.
     */
    public SearchBarBinding4(@NonNull LinearLayout rootView, @NonNull EditText inputA,
            @NonNull EditText inputB, @NonNull FrameLayout tvCancel,
            @NonNull ImageView imageIcon, @NonNull TextView textA, @NonNull TextView textB) {
        this.root = rootView;
        this.etContact = inputA;
        this.etContent = inputB;
        this.fl = tvCancel;
        this.imageIcon = imageIcon;
        this.textA = textA;
        this.wordCount = textB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SearchBarBinding4 inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached to any parent; the caller attaches getRoot(), for
        // example as the activity content.
        return bind(inflater.inflate(R.layout.activity_feedback, null, false));
    }

    @NonNull
    public static SearchBarBinding4 bind(@NonNull View rootView) {
        // id is set before each lookup, so a missing view is reported by its resource name.
        int id;
        // Each null result breaks to the throw with id still set to the missing view.
        missingId: {
            id = R.id.et_contact;
            EditText etContact = rootView.findViewById(id);
            if (etContact == null) {
                break missingId;
            }
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }
            id = R.id.fl;
            FrameLayout fl = rootView.findViewById(id);
            if (fl == null) {
                break missingId;
            }
            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }
            id = R.id.text_a;
            TextView textA = rootView.findViewById(id);
            if (textA == null) {
                break missingId;
            }
            id = R.id.word_count;
            TextView wordCount = rootView.findViewById(id);
            if (wordCount == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all six children are found.
            return new SearchBarBinding4((LinearLayout) rootView, etContact, etContent, fl, imageIcon, textA, wordCount);
        }
        // The resource name, such as package:id/word_count, is appended to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
