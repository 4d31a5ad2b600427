/*
 * Turns a carrier login token and auth code into an encrypted login token and hands it to
 * OneKeyLoginManager. dispatchByOperator picks a method code from the operator and a stored
 * switch, then calls requestToken. requestToken builds a JSON payload from stored preferences,
 * encrypts it with an IV and key derived from the key field, and Base64-encodes it. It then
 * reports success with code 1000, or code 1014 on any failure. Both steps read the context and key
 * fields, which nothing here sets, so they must be assigned on the shared instance before
 * dispatching.
 */
package app.login.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.alipay.sdk.app.PayResultActivity;
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity;
import com.sdk.base.api.ToolUtils;

import org.json.JSONObject;

import app.core.util.text.MessageUtils;
import app.util2.ErrorCodes;
import app.util2.PrefsHelper;

public class CarrierTokenFetcher {
    public Context context;
    /**
     * Single shared instance, created lazily; volatile so the double-checked creation in
     * getInstance publishes a fully built object.
     */
    public static volatile CarrierTokenFetcher instance;
    public String key;

    public static CarrierTokenFetcher getInstance() {
        if (instance == null) {
            // The lock is taken on OneKeyLoginManager.class, so creation here is serialized with
            // any other code that locks that class.
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new CarrierTokenFetcher();
                }
            }
        }
        return instance;
    }

    /**
     * 根据运营商走相关请求
     */
    public void dispatchByOperator(String operator, String token, String authCode, boolean isQuick,
                                   long ctime, long etime) {
        int errorCode = ErrorCodes.errorCode;
        // woSwitch defaults to 1, which keeps CUCC on method 4; any other stored value switches
        // CUCC to method 2, while every other operator uses 3.
        int method = PrefsHelper.getInt(context, "woSwitch", 1);
        String operatorType = "3";
        if ("CUCC".equals(operator)) {
            // 联通
            operatorType = "4";
            if (1 != method) {
                operatorType = "2";
                requestToken(operatorType, operator, token, authCode, isQuick, ctime, etime);
                // 清除cache
                ToolUtils.clearCache(context);
                return;
            }
        }
        requestToken(operatorType, operator, token, authCode, isQuick, ctime, etime);
    }

    public final void requestToken(String method, String operator, String token, String authCode, boolean isQuick,
                                   long ctime, long etime) {
        long time = SystemClock.uptimeMillis();
        try {
            String gkey = PrefsHelper.getString(context, "appId", "");
            String accountFlag = PrefsHelper.getString(context, "accountFlag", "");

            JSONObject obj = new JSONObject();
            obj.put("ap", gkey);
            obj.put("tk", token);
            obj.put("au", authCode);
            obj.put("dd", PrefsHelper.getString(context, "DID", ""));
            obj.put("ud", PrefsHelper.getString(context, "uuid", ""));
            obj.put("vs", "2.3.2.0");
            obj.put("tp", "0");
            // The nlt field is present only for method 2, the CUCC path taken when woSwitch is not
            // 1.
            if ("2".equals(method)) {
                obj.put("nlt", "1");
            }

            String keyPair = PayResultActivity.u1558.ᴳ(key);
            // The derived string supplies its first 16 characters as IV and the rest as key; a
            // result shorter than 16 characters throws here and ends up reported as 1014.
            String ivString = keyPair.substring(0, 16);
            String keyString = keyPair.substring(16);

            byte[] enPas = PayResultActivity.u1558.ᬨ(obj.toString().getBytes("utf-8"), ivString, keyString);

            // URL-safe, unpadded and unwrapped, so the encoded text can sit inside the token
            // string without extra escaping.
            String enToken = Base64.encodeToString(enPas, Base64.NO_PADDING | Base64.NO_WRAP | Base64.URL_SAFE);

            JSONObject resultJson = new JSONObject();

            // The token is "A" plus the method code, with the appId inserted before the dash only
            // when accountFlag is exactly "1"; e.g. method "3" and encoded text xyz give A3-xyz.
            if (PrefsHelper.isNotBlank(accountFlag)) {
                if ("1".equals(accountFlag)) {
                    resultJson.put("token", "A" + method + gkey + "-" + enToken);
                } else {
                    resultJson.put("token", "A" + method + "-" + enToken);
                }
            } else {
                resultJson.put("token", "A" + method + "-" + enToken);
            }

            // For quick login the auth page is closed before success is reported; the catch block
            // does the same, so the page is closed on failure too.
            if (isQuick) {
                closeAuthPage();
            }

            String result = resultJson.toString();
            // timeend is reset to 0 before success is reported; time is the uptime captured on
            // entry.
            PrefsHelper.putLong(context, "timeend", 0L);
            OneKeyLoginManager.getInstance()
                    .reportPreResult(1000, operator, result, token, time, ctime, etime);
        } catch (Exception e) {
            e.printStackTrace();
            if (isQuick) {
                closeAuthPage();
            }
            String fe = e.toString();
            int errorCode = ErrorCodes.errorCode;
            String getMobileNumEEx = "getMobileNum--Exception_e=";
            // Failure is reported as code 1014 with status 3, carrying the exception's simple
            // class name.
            OneKeyLoginManager.getInstance().reportResult(1014, operator,
                    MessageUtils.appendErrorCode(e, MessageUtils.newBuilder(getMobileNumEEx), 1014, e.getClass().getSimpleName())
                            , 3,
                    "1014", e.getClass().getSimpleName(), time, ctime, etime);
        }
    }

    public final void closeAuthPage() {
        // current may be unset or its referent cleared; both checks are needed before finishing
        // the activity.
        if (ShanYanOneKeyActivity.current != null && ShanYanOneKeyActivity.current.get() != null) {
            ShanYanOneKeyActivity.current.get().finish();
        }
    }
}
