/*
 * Holds a LinearLayout root with five ConstraintLayout rows, a frame, an icon, a rounded avatar, a
 * Switch, four texts and a divider. All of them are set directly by the constructor. There is no
 * bind or inflate, so the caller must find each view and pass it in.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melvitix.tools.widget.RoundImageView;

import androidx.viewbinding.ViewBinding;

public final class SettingItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout layoutA;

    @NonNull
    public final ConstraintLayout layoutB;

    @NonNull
    public final ConstraintLayout layoutC;

    @NonNull
    public final ConstraintLayout layoutD;

    @NonNull
    public final ConstraintLayout layoutE;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final RoundImageView imageAvatar;

    /**
     * An android.widget.Switch; a view of another class cannot be passed here.
     */
    @NonNull
    public final Switch switchToggle;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    @NonNull
    public final TextView textC;

    @NonNull
    public final TextView textD;

    @NonNull
    public final View divider;

    /**
     * Fields are filled from the parameters with matching names, so the order the caller uses must
     * follow this signature.
     */
    public SettingItemBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout layoutA,
            @NonNull ConstraintLayout layoutB, @NonNull ConstraintLayout layoutC,
            @NonNull ConstraintLayout layoutD, @NonNull ConstraintLayout layoutE,
            @NonNull FrameLayout frameContainer, @NonNull ImageView imageIcon,
            @NonNull ImageView imageB, @NonNull ImageView imageC,
            @NonNull RoundImageView imageAvatar, @NonNull Switch switchToggle,
            @NonNull TextView textA, @NonNull TextView textB, @NonNull TextView textC,
            @NonNull TextView textD, @NonNull View divider) {
        this.root = rootView;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.layoutC = layoutC;
        this.layoutD = layoutD;
        this.layoutE = layoutE;
        this.frameContainer = frameContainer;
        this.imageIcon = imageIcon;
        this.imageAvatar = imageAvatar;
        this.switchToggle = switchToggle;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
        this.textD = textD;
        this.divider = divider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
