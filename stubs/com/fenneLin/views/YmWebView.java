package com.fenneLin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * Stand-in for the novel SDK's book store WebView (the SDK cannot be had). It opens an empty page
 * for the book store and, once disableSwiperTouch() is called, keeps its touches from the parents.
 */
public class YmWebView extends WebView {
    public boolean swiperTouchDisabled;

    public YmWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableSwiperTouch() {
        swiperTouchDisabled = true;
    }

    public void openBookStore() {
        loadUrl("about:blank");
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (swiperTouchDisabled && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }
}
