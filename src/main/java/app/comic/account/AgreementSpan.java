/*
 * Clickable text span on the wallet screen that opens a web view at the recharge agreement URL
 * held in AdStore. The page title comes from a decoded string resource. After the page is started,
 * the activity's popup dialog is dismissed if one is open. The draw-state override leaves the
 * paint untouched.
 */
package app.comic.account;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.ad.StringDecoder;
import app.ad.store.AdStore;
import app.ui.picker.DialogWrapper;
import app.util.ActivityStack;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import com.dravevel.comic.R;

public final class AgreementSpan extends ClickableSpan {
    public final WalletActivity activity;

    public AgreementSpan(WalletActivity activity) {
        super();
        this.activity = activity;
    }

    @Override  // android.text.style.ClickableSpan
    public void onClick(View widget) {
        String string;
        Intrinsics.checkNotNullParameter(widget, "widget");
        Bundle bundle = new Bundle();
        String s = this.activity.getString(R.string.agreement_span_text);
        // A null resource string falls back to an empty title instead of being decoded.
        if(s == null) {
            string = "";
        }
        else {
            string = StringDecoder.decodeWithSalt(s, "");
        }
        bundle.putString("title", string);
        bundle.putString("url", AdStore.rechargeAgreementUrl);
        bundle.putString("base", "true");
        ActivityStack.startActivity(WebViewActivity.class, bundle);
        // The popup dialog field may be null, so it is dismissed only when present.
        DialogWrapper dialogWrapper = this.activity.popupDialog;
        if(dialogWrapper != null) {
            dialogWrapper.dismiss();
        }
    }

    @Override  // android.text.style.ClickableSpan
    public void updateDrawState(TextPaint ds) {
        // Not calling super skips ClickableSpan's default link colour and underline, so the span
        // draws like the surrounding text.
        Intrinsics.checkNotNullParameter(ds, "ds");
    }
}
