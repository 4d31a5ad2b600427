/*
 * Holds a LinearLayout root with an ImageView, a content LinearLayout, a TextView and a WebView,
 * all stored from constructor arguments without lookups.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding3 implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final TextView textView;
    public final WebView webView;

    /**
     * Arguments from the third onward fill imageView, contentLayout, textView and webView in that
     * order.
     */
    public WebPageBinding3(LinearLayout rootView, FrameLayout container, ImageView imageView, LinearLayout contentLayout, TextView textView, WebView webView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }


}
