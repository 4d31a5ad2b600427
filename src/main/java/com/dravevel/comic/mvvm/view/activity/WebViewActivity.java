/*
 * Shows a web page inside the app with a title bar, taking its title, address and optional request
 * headers from the launching intent's extras. initView2 reads the extras, turns on DOM storage and
 * JavaScript, exposes a script bridge, attaches page-load tracking and then loads the address.
 * Addresses that do not start with "http" go to openExternalUrl and the activity closes. The
 * WebView follows the activity's lifecycle: it is paused and resumed with it, then removed from
 * its layout and destroyed in onDestroy. createBinding builds the view binding that the other
 * methods read through getBinding.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenneLin.R;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;

import app.ad.StringDecoder;
import app.ad.WebJsBridge;
import app.ui.base.BaseActivity;
import app.ui.binding2.WebPageBinding;
import app.core.util.text.MessageUtils;
import android.view.WindowManager;
import android.content.pm.PackageManager;

public final class WebViewActivity extends BaseActivity {
    /**
     * Constant set to 0 in the static initializer at the end of the class.
     */
    public static final int DEFAULT_CODE;

    /**
     * Starts empty and is replaced in initView2 by the "url" extra.
     */
    public String url = "";
    public String title;
    /**
     * Extra request headers from the intent; when null the page is loaded without them.
     */
    public HashMap<String, String> headers;

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Only a view carrying the back-arrow id closes the activity.
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Registers this activity as the image view's click listener, so its taps reach onClick.
     */
    @Override
    public void initData() {
        ((WebPageBinding) getBinding()).image.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // After the base teardown, the WebView is detached from its parent layout and then
        // destroyed.
        super.onDestroy();
        ((WebPageBinding) getBinding()).layout.removeView(((WebPageBinding) getBinding()).wv);
        ((WebPageBinding) getBinding()).wv.destroy();
    }

    @Override
    public void onPause() {
        // The WebView is paused along with the activity, and onResume below resumes it.
        super.onPause();
        ((WebPageBinding) getBinding()).wv.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WebPageBinding) getBinding()).wv.onResume();
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView2() {
        Activity activity = getActivity();
        FrameLayout frameLayout = ((WebPageBinding) getBinding()).fl;
        // Pads the top bar by the system status bar height when that dimension exists.
        int result = MessageUtils.getIdentifierId(frameLayout, "binding.fl", activity, "context", frameLayout, "view", activity,
                "context", "status_bar_height", "dimen", "android");
        // When the lookup yields no dimension (0), the top padding becomes -1 rather than a status
        // bar height.
        frameLayout.setPadding(0, result > 0 ? activity.getResources().getDimensionPixelSize(result) : -1, 0, 0);
        setLightStatusBar(true);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Bundle extras = intent.getExtras();
        // Without extras nothing is configured or loaded.
        if (extras != null) {
            final String base = extras.getString("base");
            String title = extras.getString("title");
            // When a "base" extra is present, the title is decoded with
            // StringDecoder.decodeWithSalt. Otherwise the "title" extra is used as given.
            if (base != null) {
                title = title != null ? StringDecoder.decodeWithSalt(title, "") : null;
            } else {
                title = extras.getString("title");
            }
            this.title = title;
            // The "url" extra is read unconditionally and becomes the page address.
            String url2 = extras.getString("url").toString();
            this.url = url2;
            // For this one exact address, FLAG_SECURE is cleared, so the window's content may
            // appear in screenshots and on non-secure displays.
            if (Intrinsics.areEqual(url2, "https://at.umtrack.com/Svaiai")) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
            // The "headers" extra is cast to a string map. When it is absent, headers stays null.
            this.headers = (HashMap) extras.getSerializable("headers");
            TextView textView = ((WebPageBinding) getBinding()).tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
            textView.setText(this.title);
            WebView webView = ((WebPageBinding) getBinding()).wv;
            Intrinsics.checkNotNullExpressionValue(webView, "binding.wv");
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "binding.wv.settings");
            // Both DOM storage and JavaScript are enabled. Page scripts also get a WebJsBridge
            // object under the name "android".
            settings.setDomStorageEnabled(true);
            WebView webView2 = ((WebPageBinding) getBinding()).wv;
            Intrinsics.checkNotNullExpressionValue(webView2, "binding.wv");
            WebSettings settings2 = webView2.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings2, "binding.wv.settings");
            settings2.setJavaScriptEnabled(true);
            ((WebPageBinding) getBinding()).wv.addJavascriptInterface(new WebJsBridge(), "android");
            WebView webView3 = ((WebPageBinding) getBinding()).wv;
            Intrinsics.checkNotNullExpressionValue(webView3, "binding.wv");
            webView3.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                    Intrinsics.checkNotNullParameter(webView, "view");
                    Intrinsics.checkNotNullParameter(handler, "handler");
                    Intrinsics.checkNotNullParameter(error, "error");
                    super.onReceivedSslError(webView, handler, error);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    if (url.startsWith("http") || url.startsWith("https")) {
                        return false;
                    }
                    WebViewActivity.this.openExternalUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    // Reports the finished page to ClickTracker, passing this client, the view and
                    // the URL, before the default handling.
                    app.track.ClickTracker.trackPageFinished(this, view, url);
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap b) {
                    // Reports each page start to ClickTracker in the same way.
                    app.track.ClickTracker.trackPageStarted(this, view, url);
                    super.onPageStarted(view, url, b);
                }
            });
            WebView webView4 = ((WebPageBinding) getBinding()).wv;
            Intrinsics.checkNotNullExpressionValue(webView4, "binding.wv");
            webView4.setWebChromeClient(new WebChromeClient() {
                @Override
                public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                    Intrinsics.checkNotNullParameter(view, "view");
                    Intrinsics.checkNotNullParameter(url, "url");
                    Intrinsics.checkNotNullParameter(message, "message");
                    Intrinsics.checkNotNullParameter(result, "result");
                    // Alerts get the default WebChromeClient behaviour.
                    return super.onJsAlert(view, url, message, result);
                }
            });
            if (this.url.startsWith("http") || this.url.startsWith("https")) {
                if (this.headers == null) {
                    ((WebPageBinding) getBinding()).wv.loadUrl(this.url);
                } else {
                    WebView webView5 = ((WebPageBinding) getBinding()).wv;
                    String str = this.url;
                    HashMap<String, String> hashMap = this.headers;
                    // Guards the null check made just above, so loadUrl receives a non-null map.
                    Intrinsics.checkNotNull(hashMap);
                    webView5.loadUrl(str, hashMap);
                }
            } else {
                openExternalUrl(this.url);
                finish();
            }
        }
    }

    @Override
    public ViewBinding createBinding() {
        // Each required child is looked up in turn, and id always holds the view being checked. If
        // a lookup returns null, the exception names that view's resource. The root LinearLayout
        // is passed twice, as the binding root and as the layout that onDestroy removes the
        // WebView from.
        View inflate = getLayoutInflater().inflate(R.layout.activity_web_view, null, false);
        int id = R.id.fl;
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(R.id.fl);
        if (frameLayout != null) {
            id = R.id.iv_back;
            ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_back);
            if (imageView != null) {
                LinearLayout linearLayout = (LinearLayout) inflate;
                id = R.id.tv_title;
                TextView textView = (TextView) inflate.findViewById(R.id.tv_title);
                if (textView != null) {
                    id = R.id.wv;
                    WebView webView = (WebView) inflate.findViewById(R.id.wv);
                    if (webView != null) {
                        WebPageBinding binding = new WebPageBinding(linearLayout, frameLayout, imageView, linearLayout, textView, webView);
                        Intrinsics.checkNotNullExpressionValue(binding, "ActivityWebViewBinding.inflate(layoutInflater)");
                        return binding;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    // Hands a non-http(s) link to an installed app that can open it.
    public final boolean openExternalUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean z = false;
        try {
            if (url.startsWith("http") || url.startsWith("https")) {
                return false;
            }
            // With URI_INTENT_SCHEME, "intent:" URIs are parsed with their action and extras. Any
            // other scheme becomes an ACTION_VIEW intent with the URI as its data.
            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            Intrinsics.checkNotNullExpressionValue(intent, "intent");
            // NEW_TASK allows the target to start in its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addCategory("android.intent.category.BROWSABLE");
            // With the component and selector cleared, the intent can only resolve through its
            // action, data and BROWSABLE category, so a link cannot name a specific component.
            intent.setComponent(null);
            intent.setSelector(null);
            // Starts the intent only if at least one activity can handle it.
            if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0) {
                z = true;
            }
            if (!z) {
                return false;
            }
            startActivity(intent);
            return true;
        }
        catch (Exception e) {
            // A malformed URI from parseUri, or any failure while starting the activity, ends up
            // here and yields false.
            return false;
        }
    }

    static {
        DEFAULT_CODE = 0;
    }

}
