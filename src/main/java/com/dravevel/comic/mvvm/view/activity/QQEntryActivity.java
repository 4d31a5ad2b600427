/*
 * Runs a QQ login from an entry activity and turns a successful result into an EventBus event.
 * startQqLogin reads the optional "bindQQ" extra and starts the SDK login with loginListener.
 * onActivityResult hands the matching result back to the SDK, which reports to loginListener, and
 * then finishes the activity. The listener posts event code 131 when bindQQ was set and 105
 * otherwise, with the access token as its payload.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.dravevel.comic.app.App;

import java.io.File;
import java.util.Objects;

import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import app.ui.event.ErrorEvent;
import app.base.core.ui.BaseEntryActivity;
import app.share.callback.JsonCallback;

import com.tencent.tauth.Tencent;

public final class QQEntryActivity extends BaseEntryActivity {

    /**
     * Any exception, such as a missing "ret" or "access_token" key, is printed and swallowed, so a
     * failed or cancelled login posts nothing.
     */
    public JsonCallback loginListener = new JsonCallback() {
        @Override
        public void handleResult(JSONObject jsonObject) {
            Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
            try {
                int ret = jsonObject.getInt("ret");
                if (ret == 0) {
                    String token = jsonObject.getString("access_token");
                    if (!token.equals("")) {
                        ErrorEvent<String> event;
                        // bindQQ is only set in startQqLogin, so that must run before the result
                        // arrives for the bind path to be chosen.
                        if (bindQQ != null) {
                            event = new ErrorEvent<>(131, token);
                        } else {
                            event = new ErrorEvent<>(105, token);
                        }
                        EventBus.getDefault().post(event);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    public String bindQQ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is passed to the SDK, but the activity finishes after every
        // result, whatever its code.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
        this.finish();
    }

    @Override
    public void startQqLogin() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        String sourceDir = null;
        bindQQ = extras != null ? extras.getString("bindQQ") : null;
        // light status bar over a layout drawn behind it
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(9216);
        }
        Tencent tencent = App.qqAuth;
        // With no shared Tencent instance, no login starts and no event is posted.
        if (tencent != null) {
            // The SDK reads this app's channel id and opens QQ authorization; its answer comes
            // back through onActivityResult.
            tencent.login(getActivity(), "all", this.loginListener);
        }
    }
}
