/*
 * Starts payments for a held Activity through WeChat in four ways: a mini program launch whose
 * path carries order, user and device data; a direct SDK payment request; a mini program payment
 * driven by PayPlugin; or a web page. Three of these take a payload that
 * StringDecoder.decodeShuffled turns into JSON. The activity supplies the context, the resources
 * and the start of new screens. AdStore supplies the WeChat app id and login token, and it
 * receives the app id of the last direct payment.
 */
package app.ad;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.WebViewActivity;
import com.melvitix.tools.R;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ut.device.UTDevice;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.event.ErrorEvent;
import app.util.ActivityStack;
import app.util.JsonUtil;
import app.ad.store.AdStore;
import app.pay.unify.plugin.PayCallback;
import app.pay.unify.plugin.PayMessages;
import app.pay.unify.plugin.PayPlugin;
import kotlin.text.Charsets;

public final class WeChatPayHandler {
    public final Activity activity;

    public WeChatPayHandler(Activity activity) {
        this.activity = activity;
    }

    /**
     * Sends a mini program launch. Its path carries the order id, pay type, login token, device
     * id, fixed platform and version values, device brand and model, channel, an MD5 check value
     * and the app name.
     */
    public final void openMiniProgram(String id, String payType, String userName, String basePath) {
        String orderId = id;
        String payType2 = payType;
        Activity mContext = activity;
        IWXAPI wxApi = WXAPIFactory.createWXAPI(mContext, AdStore.WX_APP_ID);
        WXLaunchMiniProgram.Req gNHReq = new WXLaunchMiniProgram.Req();

        String uTDID = UTDevice.getUtdid(activity);
        String format = basePath;

        gNHReq.userName = userName;
        StringBuilder builder = new StringBuilder();
        StringBuilder stringBuilder1 = builder;
        StringBuilder stringBuilder2 = stringBuilder1.append(format).append("?id=").append(orderId).append("&token=");
        StringBuilder stringBuilder3 = stringBuilder2;
        UserInfo ui = AdStore.userInfo;
        // With no signed-in user the token is null, and StringBuilder appends the text "null", so
        // the token parameter is still present.
        CharSequence charSequence = ui != null ? ui.getAccess_token() : null;
        StringBuilder stringBuilder4 = stringBuilder3;
        StringBuilder stringBuilder5 = stringBuilder4.append(charSequence).append("&pay_type=").append(payType2).append("&deviceId=").append(uTDID).append("&os=Android").append("&applicationid=").append("com.dravevel.comic").append("&versioncode=").append(73).append("&brand=");
        String str = Build.BRAND;
        StringBuilder stringBuilder6 = stringBuilder5;
        StringBuilder stringBuilder7 = stringBuilder6.append(str).append("&model=");
        String str2 = Build.MODEL;
        StringBuilder stringBuilder8 = stringBuilder7;
        StringBuilder stringBuilder9 = stringBuilder8.append(str2).append("&channel=");
        Context context = activity;
        int channel = R.string.channel;
        String string = context.getString(channel);
        StringBuilder stringBuilder10 = stringBuilder9;
        StringBuilder stringBuilder11 = stringBuilder10.append(string).append("&md5=");
        Context context2 = activity;
        String string2 = context2.getString(channel);
        String str3 = string2;
        // The MD5 input is the channel string followed directly by the app name.
        String inStr = str3 + activity.getResources().getString(com.dravevel.comic.R.string.app_name);
        String md5 = null;

        // 渠道名与应用名拼接后的 MD5 十六进制串
        StringBuilder stringBuilder12 = new StringBuilder();
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] inBytes = inStr.getBytes(Charsets.UTF_8);
            messageDigest.update(inBytes);
            byte[] md = messageDigest.digest();
            int j = md.length;
            for (int i = 0; i < j; i++) {
                // Java bytes are signed, so adding 256 maps -1 to 255. Values below 16 get a
                // leading zero, so 10 becomes "0a" and 255 becomes "ff". The 16-byte digest gives
                // 32 lowercase hex chars.
                int b = md[i];
                if (b < 0) {
                    b += 256;
                }
                if (b < 16) {
                    stringBuilder12.append("0");
                }
                stringBuilder12.append(Integer.toHexString(b));
            }
            md5 = stringBuilder12.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        gNHReq.path = stringBuilder11.append(md5).append("&appname=").append(activity.getResources().getString(com.dravevel.comic.R.string.app_name)).toString();
        // Type 0 is the release mini program.
        gNHReq.miniprogramType = 0;
        wxApi.sendReq(gNHReq);
    }

    /**
     * Makes a direct SDK payment. The decoded payload must be a JSON object of strings, and its
     * standard WeChat pay fields are copied one to one into PayReq.
     */
    public final void payWithWeChat(String mPayload) {
        String jsonString = StringDecoder.decodeShuffled(mPayload);
        JsonUtil instance = JsonUtil.instance;
        TypeToken<Map<String, ? extends String>> type = new TypeToken<Map<String, ? extends String>>() {
        };
        Map data = JsonUtil.fromJson(jsonString, type);
        if (data != null) {
            PayReq req = new PayReq();
            req.appId = (String) data.get("appid");
            req.partnerId = (String) data.get("partnerid");
            req.prepayId = (String) data.get("prepayid");
            req.packageValue = (String) data.get("package");
            req.nonceStr = (String) data.get("noncestr");
            req.timeStamp = (String) data.get("timestamp");
            req.sign = (String) data.get("sign");

            // adTag is set before the null check, so a missing appid stores the text "null" and no
            // request is sent.
            String obj = String.valueOf(data.get("appid"));
            AdStore.adTag = obj;

            String appId = (String) data.get("appid");


            if (appId != null) {
                // The API is built for the payload's own app id, not AdStore.WX_APP_ID.
                IWXAPI wxapi = App.getWxApi(activity, appId);
                wxapi.sendReq(req);
            }
        }
    }

    /**
     * Pays through a mini program with PayPlugin. It launches the mini program named in the
     * payload, registers a result callback, then brings WeChat to the front. The last two steps
     * run even when parsing fails.
     */
    public final void launchMiniProgramPay(String mPayload) {
        String orderInfo = StringDecoder.decodeShuffled(mPayload);
        PayPlugin payPlugin = PayPlugin.getInstance(this.activity);

        try {
            JSONObject json = new JSONObject(orderInfo);
            String userName = "gh_placeholder";
            String appId = "";
            String branch = "pages/appPay/index?appPayRequest=";
            boolean configured = true;
            try {
                // A missing appid throws here. The inner catch leaves configured true, so the
                // launch still runs with an empty appId and the default user name and path.
                appId = json.getString("appid");
                String miniuser = json.optString("miniuser");
                String minipath = json.optString("minipath");
                //1.校验小程序及跳转路径不能为空
                if (TextUtils.isEmpty(miniuser) || TextUtils.isEmpty(minipath)) {
                    payPlugin.showError("appid或跳转路径未配置请联系客户经理");
                    configured = false;
                } else {
                    //2.选择小程序以及小程序跳转路径
                    if (!TextUtils.isEmpty(miniuser)) {
                        userName = miniuser;
                    }
                    if (!TextUtils.isEmpty(minipath)) {
                        branch = minipath + "?appPayRequest=";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (configured) {
                // The plugin holds its context by reference. If that context was cleared, code
                // 9999 goes to the callback the plugin already held, since this method sets its
                // own only later.
                final Context context = payPlugin.contextRef.get();

                if (context == null) {
                    PayCallback payCallback1 = payPlugin.callback;
                    if (payCallback1 != null) {
                        payCallback1.onPayResult("9999", PayMessages.build("传入的上下文环境不能为空", "context被系统回收", null));
                    }
                } else {
                    //3.拼接支付参数并启用微信支付
                    IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                    String path = branch + payPlugin.buildPayParams(orderInfo);
                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                    req.userName = userName;
                    req.path = path;
                    req.miniprogramType = 0;
                    api.sendReq(req);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Set after the request is sent, and it replaces any earlier callback on this plugin.
        payPlugin.callback = new PayCallback() {
            @Override
            public void onPayResult(String code, String callbackInfo) {
                if (code != null) {
                    // 1477632 is "0000".hashCode() and 1507423 is "1000".hashCode(). The equals
                    // check sends any other code with the same hash to the default toast.
                    switch (code.hashCode()) {
                        case 1477632:
                            if (code.equals("0000")) {
                                // Posts ErrorEvent(110, 2) on the default EventBus and shows no
                                // toast.
                                EventBus.getDefault().post(new ErrorEvent<>(110, 2));
                                return;
                            }
                            break;
                        case 1507423:
                            if (code.equals("1000")) {
                                String mPayError1 = activity.getResources().getString(com.dravevel.comic.R.string.pay_error);
                                // An empty salt skips the deletions, so this is a double Base64
                                // decode of the stored resource string.
                                ToastUtils.show(mPayError1 != null ? StringDecoder.decodeWithSalt(mPayError1, "") : "");
                                return;
                            }
                            break;
                    }
                }
                // Any other code is shown after the decoded error prefix. A null code appends the
                // text "null".
                StringBuilder stringBuilder = new StringBuilder();
                String mPayErrorTip = activity.getResources().getString(com.dravevel.comic.R.string.error_code);
                ToastUtils.show(stringBuilder.append(mPayErrorTip != null ? StringDecoder.decodeWithSalt(mPayErrorTip, "") : "").append(code).toString());
            }
        };

        // 打开微信主界面
        Intent intent = new Intent();
        // Opens WeChat's launcher activity in a new task on every call, whatever the parse or
        // launch outcome.
        ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cn);
        activity.startActivity(intent);
    }


    /**
     * Opens WebViewActivity on the payload's payUrl, titled with a decoded resource string.
     */
    public final void openWebPay(String mPayload) {
        String string = StringDecoder.decodeShuffled(mPayload);
        JsonUtil instance = JsonUtil.instance;
        TypeToken<Map<String, ? extends String>> type = new TypeToken<Map<String, ? extends String>>() {
        };
        Map m = JsonUtil.fromJson(string, type);

        if (m != null) {
            String payUrl = (String) m.get("payUrl");
            String referer = (String) m.get("referer");

            Bundle bundle = new Bundle();

            String pay360Po = activity.getString(com.dravevel.comic.R.string.pay_360po);
            bundle.putString("title", pay360Po != null ? StringDecoder.decodeWithSalt(pay360Po, "") : "");
            bundle.putString("url", payUrl);
            // The Referer header is added only for a non-empty referer, as a HashMap under the
            // headers key.
            if (referer != null && referer.length() != 0) {
                HashMap headers = new HashMap();
                headers.put("Referer", referer);
                bundle.putSerializable("headers", headers);
            }
            ActivityStack.instance.startActivity(WebViewActivity.class, bundle);

        }

    }

}
