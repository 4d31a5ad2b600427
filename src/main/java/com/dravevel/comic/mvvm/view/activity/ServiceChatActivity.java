/*
 * Shows a web page in a WebView inside an activity, starting from the URL held in
 * AdStore.serviceChatUrl, and lets that page pick files from the device. createBinding builds the
 * views and initView2 configures the WebView and loads the page. initData wires the back button,
 * and the lifecycle callbacks forward pause, resume and destroy to the WebView. When the page asks
 * for a file, onShowFileChooser stores the WebView's callback and opens a system picker.
 * onActivityResult later turns the picker's result into URIs and answers that same stored
 * callback.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.fenneLin.R;

import java.util.Objects;

import app.ui.binding2.WebPageBinding3;
import app.ad.store.AdStore;
import app.ad.WebJsBridge;
import app.track.ClickTracker;
import app.ui.base.BaseActivity;
import app.util.PermissionUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceChatActivity extends BaseActivity {

    public static final int defaultCode = 0;
    /**
     * The WebView callback that is waiting for a file result. It is set in onShowFileChooser and
     * answered and cleared in onActivityResult, so it holds at most one request at a time.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Starts as AdStore.serviceChatUrl and is overwritten with each URL routed through
     * shouldOverrideUrlLoading.
     */
    public String currentUrl;

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000 is the request code that onShowFileChooser passes to startActivityForResult, so
        // results from any other request are ignored here.
        if (requestCode != 10000) {
            return;
        }
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        // With no pending callback there is nothing to deliver the result to.
        if (valueCallback == null) {
            return;
        }
        if (data != null && resultCode == -1) {
            data.getData();
        }
        if (this.filePathCallback != null) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode == 10000 && this.filePathCallback != null) {
                Uri[] results;
                // -1 is Activity.RESULT_OK. A cancelled pick or a missing Intent leaves results
                // null, which tells the WebView that no file was chosen.
                if (resultCode == -1 && data != null) {
                    String dataString = data.getDataString();
                    ClipData clipData = data.getClipData();
                    // A multi-select pick returns its URIs in ClipData, one per item, so the array
                    // is sized from the item count.
                    if (clipData != null) {
                        int itemCount = clipData.getItemCount();
                        results = new Uri[itemCount];
                        for (int i = 0; i < itemCount; i++) {
                            ClipData.Item item = clipData.getItemAt(i);
                            Intrinsics.checkNotNullExpressionValue(item, "clipData.getItemAt(i)");
                            Uri uri = item.getUri();
                            Intrinsics.checkNotNullExpressionValue(uri, "clipData.getItemAt(i).uri");
                            results[i] = uri;
                        }
                    } else {
                        results = null;
                    }
                    // A non-null data string replaces any ClipData array. For example, three clip
                    // items plus a data string give a one-element array holding only the parsed
                    // data string.
                    if (dataString != null) {
                        Uri uri = Uri.parse(dataString);
                        Intrinsics.checkNotNullExpressionValue(uri, "Uri.parse(dataString)");
                        results = new Uri[]{uri};
                    }
                } else {
                    results = null;
                }
                ValueCallback<Uri[]> valueCallback2 = this.filePathCallback;
                Intrinsics.checkNotNull(valueCallback2);
                // The callback is answered once and then cleared, so a later onShowFileChooser
                // call starts with no pending request.
                valueCallback2.onReceiveValue(results);
                this.filePathCallback = null;
            }
        }
    }

    @Override // app.ui.base.BaseActivity, android.view.View.OnClickListener
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        // Only the back image closes the activity; clicks from any other view are ignored.
        if (view.getId() == R.id.imageView) {
            finish();
        }
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
        ((WebPageBinding3) getBinding()).contentLayout.removeView(((WebPageBinding3) getBinding()).webView);
        ((WebPageBinding3) getBinding()).webView.destroy();
    }

    @Override // android.app.Activity
    public void onPause() {
        // The WebView is paused and resumed together with the activity.
        super.onPause();
        ((WebPageBinding3) getBinding()).webView.onPause();
    }

    @Override // android.app.Activity
    public void onResume() {
        super.onResume();
        ((WebPageBinding3) getBinding()).webView.onResume();
    }

    @Override // app.ui.base.BaseActivity
    @SuppressLint({"SetJavaScriptEnabled"})
    public void initView2() {
        setLightStatusBar(true);
        // The starting page comes from AdStore, and nothing is loaded if it is null.
        currentUrl = AdStore.serviceChatUrl;
        TextView textView = ((WebPageBinding3) getBinding()).textView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvTitle");
        textView.setText("在线客服");
        WebView webView = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView, "binding.wv");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "binding.wv.settings");
        // DOM storage, JavaScript and file access are each switched on through the same settings
        // object.
        settings.setDomStorageEnabled(true);
        WebView webView2 = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView2, "binding.wv");
        WebSettings settings2 = webView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings2, "binding.wv.settings");
        settings2.setJavaScriptEnabled(true);
        WebView webView3 = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView3, "binding.wv");
        WebSettings settings3 = webView3.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings3, "binding.wv.settings");
        settings3.setAllowFileAccess(true);
        ((WebPageBinding3) getBinding()).webView.addJavascriptInterface(new WebJsBridge(), "android");
        WebView webView4 = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView4, "binding.wv");
        webView4.setWebViewClient(new WebViewClient() {
            @Override // android.webkit.WebViewClient
            public void onReceivedSslError(WebView webView5, SslErrorHandler sslErrorHandler, SslError sslError) {
                Intrinsics.checkNotNullParameter(webView5, "view");
                Intrinsics.checkNotNullParameter(sslErrorHandler, "handler");
                Intrinsics.checkNotNullParameter(sslError, "error");
                // Each SSL error is cancelled, so a page with a certificate problem does not load.
                sslErrorHandler.cancel();
                super.onReceivedSslError(webView5, sslErrorHandler, sslError);
            }

            @Override // android.webkit.WebViewClient
            public boolean shouldOverrideUrlLoading(WebView webView5, String url) {
                Intrinsics.checkNotNullParameter(webView5, "view");
                Intrinsics.checkNotNullParameter(url, "u");
                // Records the new URL and loads it into the same WebView, so navigation stays
                // inside this activity.
                currentUrl = url;
                webView5.loadUrl(url);
                return false;
            }

            @Override // android.webkit.WebViewClient
            public void onPageFinished(WebView webView5, String str) {
                // Here "this" is the anonymous WebViewClient, not the activity, and it is passed
                // along to the tracker.
                ClickTracker.trackPageFinished(this, webView5, str);
                super.onPageFinished(webView5, str);
            }

            @Override // android.webkit.WebViewClient
            public void onPageStarted(WebView webView5, String str, Bitmap bitmap) {
                ClickTracker.trackPageStarted(this, webView5, str);
                super.onPageStarted(webView5, str, bitmap);
            }
        });
        WebView webView5 = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView5, "binding.wv");
        webView5.setWebChromeClient(new WebChromeClient() {
            @Override // android.webkit.WebChromeClient
            public boolean onJsAlert(WebView webView6, String str, String str2, JsResult jsResult) {
                Intrinsics.checkNotNullParameter(webView6, "view");
                Intrinsics.checkNotNullParameter(str, "url");
                Intrinsics.checkNotNullParameter(str2, "message");
                Intrinsics.checkNotNullParameter(jsResult, "result");
                // Alerts fall through to the default WebChromeClient handling.
                return super.onJsAlert(webView6, str, str2, jsResult);
            }

            @Override // android.webkit.WebChromeClient
            @SuppressLint({"NewApi"})
            public boolean onShowFileChooser(WebView webView6, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                Intrinsics.checkNotNullParameter(valueCallback, "filePathCallback");
                ServiceChatActivity serviceChatActivity = ServiceChatActivity.this;
                PermissionUtil permissionUtil = PermissionUtil.INSTANCE;
                String[] storagePermissions = PermissionUtil.storagePermissions;
                int i = ServiceChatActivity.defaultCode;
                Objects.requireNonNull(serviceChatActivity);
                Intrinsics.checkNotNullParameter(storagePermissions, "permission");
                // When the storage permission check fails, the method returns false, which tells
                // the WebView that no chooser was shown. The page has to ask again later to get a
                // file.
                if (!permissionUtil.checkAndRequestPermissions(serviceChatActivity, storagePermissions, 43096)) {
                    return false;
                }
                ValueCallback<Uri[]> valueCallback2 = ServiceChatActivity.this.filePathCallback;
                // A previous request that is still pending is answered with null before the new
                // callback replaces it, so no earlier callback is left unanswered.
                if (valueCallback2 != null) {
                    Intrinsics.checkNotNull(valueCallback2);
                    valueCallback2.onReceiveValue(null);
                }
                ServiceChatActivity.this.filePathCallback = valueCallback;
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.addCategory("android.intent.category.OPENABLE");
                if (fileChooserParams == null || fileChooserParams.getAcceptTypes() == null) {
                    intent.setType("*/*");
                } else if (!(fileChooserParams.getAcceptTypes().length == 0)) {
                    if (!Intrinsics.areEqual("", fileChooserParams.getAcceptTypes()[0])) {
                        intent.setType(fileChooserParams.getAcceptTypes()[0]);
                    } else {
                        intent.setType("*/*");
                    }
                } else {
                    intent.setType("*/*");
                }
                ServiceChatActivity serviceChatActivity4 = ServiceChatActivity.this;
                // The picked result comes back through onActivityResult under request code 10000.
                serviceChatActivity4.startActivityForResult(Intent.createChooser(intent, "File Chooser"), 10000);
                return true;
            }
        });
        WebView webView6 = ((WebPageBinding3) getBinding()).webView;
        Intrinsics.checkNotNullExpressionValue(webView6, "binding.wv");
        WebSettings settings4 = webView6.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings4, "binding.wv.settings");
        // 2 is WebSettings.LOAD_NO_CACHE, so pages are always fetched from the network instead of
        // the cache.
        settings4.setCacheMode(2);
        String str = currentUrl;
        if (str != null) {
            ((WebPageBinding3) getBinding()).webView.loadUrl(str);
        }
    }

    @Override // app.ui.base.BaseActivity
    public ViewBinding createBinding() {
        // Inflates the layout and binds its views by hand
        View view = getLayoutInflater().inflate(com.dravevel.comic.R.layout.activity_service_chat, null, false);
        // id always holds the ID of the view being looked up, so the exception below names the
        // first view that is missing.
        int id = com.dravevel.comic.R.id.fl;
        FrameLayout frameLayout = (FrameLayout) view.findViewById(com.dravevel.comic.R.id.fl);
        if (frameLayout != null) {
            id = com.dravevel.comic.R.id.iv_back;
            ImageView imageView = (ImageView) view.findViewById(com.dravevel.comic.R.id.iv_back);
            if (imageView != null) {
                // The root view is the LinearLayout, and it is passed to the binding twice: once
                // as the root and once as a field.
                LinearLayout rootLayout = (LinearLayout) view;
                id = R.id.tv_title;
                TextView titleView = (TextView) view.findViewById(R.id.tv_title);
                if (titleView != null) {
                    id = com.dravevel.comic.R.id.wv;
                    WebView webView = (WebView) view.findViewById(com.dravevel.comic.R.id.wv);
                    if (webView != null) {
                        WebPageBinding3 inflate = new WebPageBinding3(rootLayout, frameLayout, imageView, rootLayout, titleView, webView);
                        Intrinsics.checkNotNullExpressionValue(inflate, "ActivityServiceChatBinding.inflate(layoutInflater)");
                        return inflate;
                    }
                }
            }
        }
        // This point is reached only if one of the four lookups returned null. The activity then
        // fails with the resource name of the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // app.ui.base.BaseActivity
    public void initData() {
        ((WebPageBinding3) getBinding()).imageView.setOnClickListener(this);
    }
}
