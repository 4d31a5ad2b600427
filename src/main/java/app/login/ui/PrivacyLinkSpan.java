/*
 * Draws a span of text in the given color without underline or shadow. A click opens
 * CTCCPrivacyProtocolActivity in a new task, with the url and title passed as extras.
 */
package app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import app.login.LoginState;
import app.util2.ErrorCodes;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import java.util.Objects;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final String title;
    public final String label;
    public final AuthPageConfig config;
    public final Context context;
    public final String url;
    public final int color;

    public PrivacyLinkSpan(String t1, String t2, AuthPageConfig c, Context ctx, String u, int col) {
        title = t1;
        label = t2;
        config = c;
        context = ctx;
        url = u;
        color = col;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            if (config != null) {
                Objects.requireNonNull(config);
            }
            ds.setUnderlineText(false);
            ds.setColor(color);
            ds.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View widget) {
        try {
            int state = LoginState.current;
            // Unlike PrivacyProtocolSpan, a null config stops the click: this check throws, the
            // catch swallows it, and no page opens.
            Objects.requireNonNull(config);
            String linkTitle = title;
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", linkTitle);
            // Starting an activity from a context that is not an Activity requires a new task, so
            // this flag keeps that case from throwing.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int errorCode = ErrorCodes.code;
        }
    }
}
