package app.ui.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import base.binding.ViewBinding;

/**
 * Binds a search bar with two inputs, an icon and two texts under a LinearLayout root.
 */
public final class SearchBarBinding4 implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText inputA;

    @NonNull
    public final EditText inputB;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    /**
     * The tvCancel argument is stored as frameLayout. Callers must put the cancel frame in the
     * fourth position.
     */
    public SearchBarBinding4(@NonNull LinearLayout rootView, @NonNull EditText inputA,
            @NonNull EditText inputB, @NonNull FrameLayout tvCancel,
            @NonNull ImageView imageIcon, @NonNull TextView textA, @NonNull TextView textB) {
        this.root = rootView;
        this.inputA = inputA;
        this.inputB = inputB;
        this.frameLayout = tvCancel;
        this.imageIcon = imageIcon;
        this.textA = textA;
        this.textB = textB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
