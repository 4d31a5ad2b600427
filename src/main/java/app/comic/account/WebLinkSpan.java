/*
 * Clickable span on the login screen that opens WebViewActivity. It passes a "title" taken from a
 * decoded string resource and a "url" read from AdStore.privacyAgreementUrl. updateDrawState skips
 * the superclass call, leaving the text without underline or link colour.
 */
package app.comic.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.util.ActivityStack;
import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class WebLinkSpan extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public WebLinkSpan(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String string = this.activity.getString(R.string.web_link_span_text);
        // A null resource string gives an empty title.
        bundle.putString("title", string != null ? StringDecoder.decodeWithSalt(string, "") : "");
        // The URL is read at click time, so any later change to the static field is picked up.
        bundle.putString("url", AdStore.privacyAgreementUrl);
        ActivityStack.startActivityWithExtras(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
