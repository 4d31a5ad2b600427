/*
 * A clickable text span on the password login screen. Tapping it opens WebViewActivity with a page
 * title read from a string resource and the user agreement URL from AdStore.
 */
package app.comic.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dravevel.comic.mvvm.view.activity.LoginPasswordActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import app.util.ActivityStack;
import app.ad.store.AdStore;
import app.ad.StringDecoder;
import com.dravevel.comic.R;

public final class AgreementSpan2 extends ClickableSpan {
    public final LoginPasswordActivity activity;

    public AgreementSpan2(LoginPasswordActivity loginPasswordActivity) {
        this.activity = loginPasswordActivity;
    }

    @Override
    public void onClick(
            View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        Bundle bundle = new Bundle();

        // The resource text is passed through StringDecoder.decodeWithSalt before use as the
        // title; a null resource gives an empty title.
        String titleArg = activity.getString(R.string.agreement_span2_title_arg);
        if (titleArg != null) {
            titleArg = StringDecoder.decodeWithSalt(titleArg, "");
        } else {
            titleArg = "";
        }
        bundle.putString("title", titleArg);

        // The URL is read from the static field at click time, so each tap uses whatever value
        // AdStore holds then.
        bundle.putString("url", AdStore.userAgreementUrl);
        ActivityStack.startActivity(WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The paint is left as it is, so the span gets no link styling
        Intrinsics.checkNotNullParameter(textPaint, "ds");
    }
}
