package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvitix.tools.widget.VerifyCodeView;

import u1653.u1729.u1f24;

/**
 * Holds a VerifyCodeView with a FrameLayout, ImageView and TextView under a LinearLayout root.
 */
public final class VerifyCodeBinding2 implements u1f24 {
    public final LinearLayout rootView;
    public final VerifyCodeView verifyCodeView;
    public final FrameLayout frameLayout;
    public final ImageView imageView;
    public final TextView textView;

    /**
     * Every argument is stored unchanged, with no null checks.
     */
    public VerifyCodeBinding2(LinearLayout rootView, VerifyCodeView verifyCodeView, FrameLayout frameLayout, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.verifyCodeView = verifyCodeView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public View ἤ() {
        return rootView;
    }


}
