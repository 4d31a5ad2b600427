/*
 * Clickable text span for a privacy link that draws in a fixed colour and, when tapped, opens
 * CTCCPrivacyProtocolActivity with the span's url and title. Both overrides catch every exception
 * and only print it, so a bad span never crashes text rendering or the click.
 */
package app.login.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.chuanglan.shanyan_sdk.view.CTCCPrivacyProtocolActivity;

import java.util.Objects;

import app.login.LoginState;
import app.util2.ErrorCodes;

public final class PrivacyClickableSpan extends ClickableSpan {

    public final String title;

    public final String label;

    public final AuthPageConfig callback;

    public final Context context;

    public final String url;

    public final int color;

    public PrivacyClickableSpan(String title, String label, AuthPageConfig callback, Context context, String url, int color) {
        this.title = title;
        this.label = label;
        this.callback = callback;
        this.context = context;
        this.url = url;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // Removes the default underline and any shadow so the link shows only in the configured
        // colour.
        try {
            if (callback != null) {
                Objects.requireNonNull(callback);
            }
            textPaint.setUnderlineText(false);
            textPaint.setColor(color);
            textPaint.clearShadowLayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            int state = LoginState.STATE;
            // A null callback throws here, so the exception handler swallows the tap and nothing
            // opens.
            Objects.requireNonNull(callback);
            String titleValue = title;

            // Opens the privacy protocol page in a new task
            Intent intent = new Intent(context,CTCCPrivacyProtocolActivity.class);
            intent.putExtra("url",url);
            intent.putExtra("title",titleValue);
            // Android requires a new task when an activity is started from a non-Activity context
            // such as the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.toString();
            int code = ErrorCodes.DEFAULT;
        }
    }
}
