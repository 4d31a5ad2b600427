package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melvitix.tools.widget.RoundImageView;

import base.binding.ViewBinding;

/**
 * Binds one book row. The cover FrameLayout, two images, a round avatar and three texts are kept
 * as final fields.
 */
public final class ItemBookBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final FrameLayout frameCover;

    @NonNull
    public final ImageView imageA;

    @NonNull
    public final ImageView imageB;

    @NonNull
    public final RoundImageView imageAvatar;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textA;

    @NonNull
    public final TextView textB;

    /**
     * Arguments are stored in the order they are given. The root RelativeLayout is what getRoot
     * returns.
     */
    public ItemBookBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameCover,
            @NonNull ImageView imageA, @NonNull ImageView imageB,
            @NonNull RoundImageView imageAvatar, @NonNull TextView textName,
            @NonNull TextView textA, @NonNull TextView textB) {
        this.root = rootView;
        this.frameCover = frameCover;
        this.imageA = imageA;
        this.imageB = imageB;
        this.imageAvatar = imageAvatar;
        this.textName = textName;
        this.textA = textA;
        this.textB = textB;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
