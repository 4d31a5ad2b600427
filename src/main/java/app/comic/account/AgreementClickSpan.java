/*
 * A clickable text span on the SMS login screen that opens the user agreement. A click builds a
 * Bundle holding a title and a URL and passes it to ActivityStack, which starts WebViewActivity
 * with it.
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

public final class AgreementClickSpan extends ClickableSpan {
    public final LoginSmsActivity activity;

    public AgreementClickSpan(LoginSmsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();
        String title = activity.getString(R.string.content_user_agreement);
        // The title is the string resource run through StringDecoder; a null resource gives an
        // empty title instead of a null extra.
        bundle.putString("title", title != null ? StringDecoder.decodeWithSalt(title, "") : "");
        // The URL is read from the static AdStore field when the user clicks, not when the span is
        // built.
        bundle.putString("url", AdStore.userAgreementUrl);
        ActivityStack.startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
