/*
 * Turns a token response into a report through the session: resultCode 103000 with a token goes to
 * OneKeyLoginManager.reportCmccToken, and other outcomes go to session.reportResult under 1007,
 * 1003 or 1014. Every report carries the constructor's task id along with startTime, endTime and
 * timestamp. After each reportResult call, the auth activity is quit when quitOnFinish is set and
 * authHelper is non-null.
 */
package app.login.ui;

import app.core.util.text.MessageUtils;
import app.util2.ErrorCodes;
import app.util2.PrefsHelper;

import com.alipay.sdk.app.PayResultActivity;
import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

public class LoginTokenListener implements TokenListener {
    public final OneKeyLoginManager session;
    public final String taskId;
    public final boolean quitOnFinish;
    public final long startTime;
    public final long endTime;
    public final long timestamp;

    public LoginTokenListener(OneKeyLoginManager s, String id, boolean quit, long st, long et, long ts) {
        this.session = s; this.taskId = id; this.quitOnFinish = quit; this.startTime = st; this.endTime = et; this.timestamp = ts;
    }

    @Override
    public void onGetTokenComplete(int requestCode, JSONObject json) {
        try {
            if (json != null) {
                if (json.has("resultCode")) {
                    // optInt gives 0 for a non-numeric resultCode, which then lands in the final
                    // else and is reported as 1003 with code "0".
                    int code = json.optInt("resultCode");
                    // Success needs both the 103000 code and a token key; 103000 without a token
                    // falls to the final else and is reported as 1003 with code "103000".
                    if (json.has("token") && code == 103000) {
                        String token = json.optString("token");
                        OneKeyLoginManager.reportCmccToken(session, taskId, "1", token,
                                quitOnFinish, startTime, endTime, timestamp);
                    } else if (code == 102101 || code == 102102 || code == 102103 || code == 200025 || code == 102507) {
                        session.reportResult(1007, taskId, PrefsHelper.buildMessage(code, PayResultActivity.u1558.ᙓ(json), "loginAuth()" + json.toString()),
                                4, "" + code, PayResultActivity.u1558.ᙓ(json), startTime, endTime, timestamp);
                        if (quitOnFinish && session.authHelper != null) session.authHelper.quitAuthActivity();
                    } else if (code == 200020) {
                        // no-op
                    } else {
                        // Code 200020 above reports nothing and leaves the auth activity open; any
                        // other code lands here.
                        session.reportResult(1003, taskId, PrefsHelper.buildMessage(code, PayResultActivity.u1558.ᙓ(json), "loginAuth()" + json.toString()),
                                4, "" + code, PayResultActivity.u1558.ᙓ(json), startTime, endTime, timestamp);
                        if (quitOnFinish && session.authHelper != null) session.authHelper.quitAuthActivity();
                    }
                } else {
                    session.reportResult(1003, taskId, PrefsHelper.buildMessage(1003, PayResultActivity.u1558.ᙓ(json), "loginAuth()" + json.toString()),
                            4, "1003", PayResultActivity.u1558.ᙓ(json), startTime, endTime, timestamp);
                    if (quitOnFinish && session.authHelper != null) session.authHelper.quitAuthActivity();
                }
            } else {
                // A null response has no text, so a fixed message fills all three text slots.
                session.reportResult(1003, taskId, PrefsHelper.buildMessage(1003, "SDK获取token失败", "SDK获取token失败"),
                        4, "1003", "SDK获取token失败", startTime, endTime, timestamp);
                if (quitOnFinish && session.authHelper != null) session.authHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
            int errorCode = ErrorCodes.code;
            String simpleName = e.getClass().getSimpleName();
            // Any exception in the branches above, including one thrown by a report call, ends
            // here as 1014, with the exception's simple class name as the detail.
            session.reportResult(1014, taskId,
                    MessageUtils.appendErrorCode(e, MessageUtils.newBuilder("mCMCCLoginMethod--Exception_e="), 1014, simpleName),
                    4, "1014", e.getClass().getSimpleName(), startTime, endTime, timestamp);
            if (quitOnFinish && session.authHelper != null) session.authHelper.quitAuthActivity();
        }
    }
}
