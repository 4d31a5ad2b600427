/*
 * Makes a span of agreement text open the privacy agreement in WebViewActivity when tapped,
 * passing a title taken from string resources and the URL held in AdStore.
 */
package app.comic.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.util.ActivityStack;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickSpan2 extends ClickableSpan {

    public final LoginSmsActivity activity;

    public AgreementClickSpan2(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String title = activity.getString(R.string.privacy_agreement);
        // A null resource string gives an empty title; otherwise the resource text is run through
        // StringDecoder before it is used as the title.
        bundle.putString("title", title != null ? StringDecoder.decodeWithSalt(title, "") : "");
        bundle.putString("url", AdStore.privacyAgreementUrl);
        ActivityStack.startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The paint is left untouched and the default span styling is not applied, so the span
        // gets neither the link colour nor an underline and looks like the text around it.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
