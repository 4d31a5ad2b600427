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

import u1f93.u1f0e.u1558.u1c6d.u1f24;
import u1f93.u1f0e.u1558.u1f93.u1f93_2;
import u1f93.u1f0e.u1f24.u1558.u1c6f;
import u1f93.u1f0e.u1856.u1856;

public final class QQEntryActivity extends BaseEntryActivity {

    /**
     * Receives the QQ login result. Only ret 0 with a non-empty access_token posts an event; any
     * other response, or a JSON read failure, is dropped after logging the stack trace.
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
                        // bindQQ is set in startQqLogin from the launch extras. Its presence picks
                        // event code 131 instead of 105, so subscribers can tell a bind flow from
                        // a plain login.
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

    /**
     * Null unless the launching intent carried a "bindQQ" extra. It is read by loginListener to
     * choose the posted event code.
     */
    public String bindQQ;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is routed to the SDK result handler. The activity finishes
        // afterwards for any result, so it lives for exactly one login attempt.
        if (requestCode == 11101) {
            u1856.ᾓ(requestCode, resultCode,
                    data, loginListener);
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
        u1856 tencent = App.qqAuth;
        if (tencent != null) {
            Activity activity = getActivity();
            JsonCallback listener = this.loginListener;
            u1f24.ḱ("openSDK_LOG.Tencent", "login() with activity, scope is all");
            u1c6f auth = tencent.ᕘ;
            Objects.requireNonNull(auth);
            u1f24.ḱ("openSDK_LOG.QQAuth", "login()");
            u1f24.ḱ("openSDK_LOG.QQAuth", "-->login activity: " + activity);
            // the QQ SDK reads a channel id from this app's APK before starting authorization
            String packageName = activity.getApplicationContext().getPackageName();
            PackageManager packageManager = activity.getPackageManager();
            try {
                // Flag 128 is PackageManager.GET_META_DATA. The loop stops at this app's own entry
                // to get its APK path.
                for (ApplicationInfo info : packageManager.getInstalledApplications(128)) {
                    if (packageName.equals(info.packageName)) {
                        sourceDir = info.sourceDir;
                        break;
                    }
                }
                if (sourceDir != null) {
                    // The OEM login path is used only when a non-empty channel id is read.
                    // Otherwise, or if reading throws, execution falls through to the plain login
                    // below.
                    String channelId = u1f93_2.ἤ(new File(sourceDir));
                    if (!TextUtils.isEmpty(channelId)) {
                        u1f24.ᙤ("openSDK_LOG.QQAuth", "-->login channelId: " + channelId);
                        u1f24.ḱ("openSDK_LOG.QQAuth", "loginWithOEM");
                        u1f93.u1f0e.u1f24.u1856.u1f24.ᱭ = true;
                        String oemValue = channelId.equals("") ? "null" : channelId;
                        u1f93.u1f0e.u1f24.u1856.u1f24.ᕘ = channelId.equals("") ? "null" : channelId;
                        u1f93.u1f0e.u1f24.u1856.u1f24.ἤ = oemValue;
                        u1f93.u1f0e.u1f24.u1856.u1f24.ᡖ = "null";
                        // The return skips the fallback so authorization starts only once.
                        auth.ἤ.Ẻ(activity, "all", listener, false, null, false);
                        return;
                    }
                }
            } catch (Throwable e) {
                u1f24.ᱭ("openSDK_LOG.QQAuth", "-->login get channel id exception.", e);
                e.printStackTrace();
            }
            u1f24.ᕘ("openSDK_LOG.QQAuth", "-->login channelId is null ");
            // Clears the OEM flag so a previous OEM attempt does not carry over into this login.
            u1f93.u1f0e.u1f24.u1856.u1f24.ᱭ = false;
            auth.ἤ.Ẻ(activity, "all", listener, false, null, false);
        }
    }
}
