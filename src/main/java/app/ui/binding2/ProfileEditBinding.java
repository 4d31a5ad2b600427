/*
 * Holds the views of a profile editing form and is filled only through the constructor, since no
 * bind or inflate method is present. getRoot returns the LinearLayout passed first.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvitix.tools.widget.RoundImageView;

public final class ProfileEditBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etNickName;
    public final EditText etSign;
    public final FrameLayout fl;
    public final ImageView btnBack;
    public final RoundImageView avatar;
    public final TextView textA;
    public final TextView tvSave;
    public final TextView tvSex;

    /**
     * extraLayout and extraImage are not stored. imageA becomes btnBack, and textA, textB and
     * textC go to textA, tvSave and tvSex in that order, so same-typed arguments must keep this
     * order.
     */
    public ProfileEditBinding(LinearLayout root, ConstraintLayout extraLayout, EditText editA, EditText editB, FrameLayout frame, ImageView imageA, ImageView extraImage, RoundImageView avatar, TextView textA, TextView textB, TextView textC) {
        this.root = root;
        this.etNickName = editA;
        this.etSign = editB;
        this.fl = frame;
        this.btnBack = imageA;
        this.avatar = avatar;
        this.textA = textA;
        this.tvSave = textB;
        this.tvSex = textC;
    }

    @Override
    public View getRoot() {
        return root;
    }

}
