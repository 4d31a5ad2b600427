/*
 * Inflates fragment_account_dialog with no parent and binds its root FrameLayout plus three
 * children found by id. The binding is built only when all three are present; otherwise a
 * NullPointerException names the first one missing.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;

public final class DialogBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout fl;
    public final ImageView imageView;
    public final TextView tv;

    public DialogBinding(FrameLayout rootView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.fl = frameLayout;
        this.imageView = imageView;
        this.tv = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static DialogBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_account_dialog, null, false);
        int id;
        missingId:
        {
            // Checks run frameLayout, then imageView, then textView through nested ifs; each else
            // branch records the id that failed, so a missing imageView sets id to R.id.imageView
            // and skips the textView lookup.
            FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
            if (frameLayout != null) {
                ImageView imageView = view.findViewById(R.id.imageView);
                if (imageView != null) {
                    TextView textView = view.findViewById(R.id.textView);
                    if (textView != null) {
                        return new DialogBinding((FrameLayout) view, frameLayout, imageView, textView);
                    } else {
                        id = R.id.textView;
                    }

                } else {
                    id = R.id.imageView;
                }

            } else {
                id = R.id.frameLayout;
            }

        }
        // Control reaches here only from an else branch, so id is assigned before it is used.
        String resourseName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourseName));
    }


}
