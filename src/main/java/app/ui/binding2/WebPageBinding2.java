/*
 * Holds the root LinearLayout, a content FrameLayout and a custom web view supplied by the caller;
 * getRoot returns the root.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.fenneLin.views.YmWebView;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class WebPageBinding2 implements ViewBinding {
    public final FrameLayout contentFrame;

    public final LinearLayout root;

    public final YmWebView webView;

    /**
     * The SpringLayout argument sits third, between the FrameLayout and the web view, so callers
     * must keep this argument order.
     */
    public WebPageBinding2(@NonNull LinearLayout linearLayout, @NonNull FrameLayout frameLayout, @NonNull SpringLayout springLayout, @NonNull YmWebView ymWebView) {
        root = linearLayout;
        contentFrame = frameLayout;
        webView = ymWebView;
    }

    @NonNull
    public View getRoot() {
        return root;
    }
}
