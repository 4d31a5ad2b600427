/*
 * Draws text in the given color without underline or shadow, and a click opens
 * CTCCPrivacyProtocolActivity in a new task with url and title extras. It matches PrivacyLinkSpan,
 * except that the click does not require config and the constructor takes context and url before
 * config.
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

public final class PrivacyProtocolSpan extends ClickableSpan {
    public final String title;
    public final String label;
    public final Context context;
    public final String url;
    public final AuthPageConfig config;
    public final int color;

    public PrivacyProtocolSpan(String t1, String t2, Context ctx, String u, AuthPageConfig c, int col) {
        title = t1;
        label = t2;
        context = ctx;
        url = u;
        config = c;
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
            Intent intent = new Intent(context, CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            // The new-task flag lets startActivity work from a context that is not an Activity,
            // such as an application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any failure to start, including one from a null context, is only logged, so the
            // click then does nothing.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int errorCode = ErrorCodes.code;
        }
    }
}
