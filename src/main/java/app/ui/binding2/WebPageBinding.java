/*
 * Holds a page's root LinearLayout, a frame, an image, an inner layout, a title and a WebView. It
 * is set only through the constructor because no bind method is present.
 */
package app.ui.binding2;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout fl;
    public final ImageView image;
    public final LinearLayout layout;
    public final TextView tvTitle;
    public final WebView wv;

    /**
     * Each argument goes to one field in order; textView becomes tvTitle and webView becomes wv.
     */
    public WebPageBinding(LinearLayout root, FrameLayout frame, ImageView image, LinearLayout layout, TextView textView, WebView webView) {
        this.root = root;
        this.fl = frame;
        this.image = image;
        this.layout = layout;
        this.tvTitle = textView;
        this.wv = webView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
