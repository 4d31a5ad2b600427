/*
 * Handles a click by recording it with ClickTracker, then asks WeChat, through the app's shared
 * API, to authorize login with user-info scope and a fixed state string.
 */
package app.ad;

import android.app.Activity;
import android.view.View;

import com.dravevel.comic.app.App;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.track.ClickTracker;

public final class WeChatLoginListener implements View.OnClickListener {
    public final Activity activity;

    public WeChatLoginListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        App.getWxApi(this.activity).sendReq(req);
    }
}
