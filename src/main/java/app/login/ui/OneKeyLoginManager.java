/*
 * Starts the one-tap login authorisation page for a mobile operator and reports its outcome to the
 * UI callback and the logging trackers. startOpenLoginAuth runs at most one attempt at a time: it
 * clears LoginState.retryPending before submitting work, and reportResult or a caught exception
 * sets the flag again. The operator string picks the CTCC, CUCC or default CMCC path; each path
 * reads its credentials from preferences or resources and hands timing values on to its listener.
 * reportPreResult records the pre-result and success logs, while reportResult branches on result
 * codes to choose the log stage. context, authHelper and callback are shared instance state and
 * must be set before these calls.
 */
package app.login.ui;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;

import com.alipay.sdk.app.PayResultActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import app.core.util.text.MessageUtils;
import app.login.sdk.LoginState;
import app.gif.LoginStatTracker;
import app.login.sdk.auth.LoginUiCallback;
import app.login.sdk.util.LogSettings;
import app.util2.PrefsHelper;

public class OneKeyLoginManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile OneKeyLoginManager instance;
    public Context context;
    public AuthnHelper authHelper;
    /**
     * Cast to LoginUiCallback in reportResult and reportPreResult, so any other implementation
     * causes a ClassCastException there; when null, both methods do nothing.
     */
    public UiCallback callback;
    public String encryptKey;


    /**
     * Needs one.context and one.authHelper already set, because both are used without a null
     * check.
     */
    public static void openCmccAuth(final OneKeyLoginManager one, final String operator, final boolean quitAuth, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        LoginStatTracker.getInstance().onAuthStart();
        // The stored timeout is in seconds, default 4, and is converted to milliseconds for
        // setOverTime, so 4 becomes 4000.
        int openAuthTimeOut = PrefsHelper.getInt(one.context, "openLoginAuthTimeOut", 4);
        one.authHelper.setOverTime(openAuthTimeOut * 1000);
        String appId = MessageUtils.getStringResource(one.context, "cmccAppid");
        String appKey = MessageUtils.getStringResource(one.context, "cmccAppkey");
        // The listener carries the operator, quitAuth flag and all three start times so that the
        // authorisation outcome can later be reported with the same durations.
        one.authHelper.loginAuth(appId, appKey, new CmccAuthListener(one, operator, quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime));
    }

    /**
     * Builds a login token from the operator token and reports it as result 1000; any exception
     * while building it is reported as 1014 instead. The authorisation activity is closed on both
     * paths when quitAuth is set.
     */
    public static void reportCmccToken(final OneKeyLoginManager one, final String operator, final String tokenPrefix, final String originalToken, final boolean quitAuth, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        try {
            String appId = PrefsHelper.getString(one.context, "appId", "");
            String accountFlag = PrefsHelper.getString(one.context, "accountFlag", "");
            JSONObject detailObj = new JSONObject();
            detailObj.put("ap", appId);
            detailObj.put("tk", originalToken);
            detailObj.put("dd", PrefsHelper.getString(one.context, "DID", ""));
            detailObj.put("ud", PrefsHelper.getString(one.context, "uuid", ""));
            // Keys are short codes; the detail object holds the app id, original token, device and
            // uuid preferences, a fixed version string and a type flag.
            detailObj.put("vs", "2.3.2.0");
            detailObj.put("tp", "0");
            String key = PayResultActivity.u1558.ᴳ(one.encryptKey);
            // 前16位为密钥，其余为IV
            String encodeKey = key.substring(0, 16);
            // Throws StringIndexOutOfBoundsException if the key is shorter than 16 characters,
            // which ends in the 1014 branch.
            String iv = key.substring(16);
            byte[] detailBytes = detailObj.toString().getBytes("utf-8");
            byte[] argumentDetails = PayResultActivity.u1558.ᬨ(detailBytes, encodeKey, iv);
            // URL-safe alphabet with no padding and no line breaks, so the result can be joined
            // into the token without escaping.
            String detail = Base64.encodeToString(argumentDetails, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
            JSONObject infoObj = new JSONObject();
            // With accountFlag "1", tokenPrefix "X", appId "300" and detail "abc" the token is
            // "AX300-abc"; otherwise it is "AX-abc".
            infoObj.put("token", (PrefsHelper.isNotEmpty(accountFlag) && "1".equals(accountFlag)) ? "A" + tokenPrefix + appId + "-" + detail : "A" + tokenPrefix + "-" + detail);
            one.reportPreResult(1000, operator, infoObj.toString(), originalToken, openStartTime, getCachedTokenStartTime, getTokenStartTime);
            if (quitAuth && one.authHelper != null) {
                one.authHelper.quitAuthActivity();
            }
        } catch (Exception e) {
            e.toString();
            int logLevel = LogSettings.level;
            // Stage 3 with server code "1014" and the exception's simple class name as message;
            // reportResult re-arms retryPending only when stats are disabled and the code is not
            // 1031.
            one.reportResult(1014, operator, MessageUtils.appendErrorCode(e, MessageUtils.newBuilder("getMobileNum--Exception_e="), 1014, e.getClass().getSimpleName()), 3, "1014", e.getClass().getSimpleName(), openStartTime, getCachedTokenStartTime, getTokenStartTime);

            if (quitAuth && one.authHelper != null) {
                one.authHelper.quitAuthActivity();
            }
        }
    }

    public static void openCtccAuth(OneKeyLoginManager one, String operator, final boolean quitAuth, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        String app_id = PrefsHelper.getString(one.context, "ctcc_number", "");
        String app_secret = PrefsHelper.getString(one.context, "ctcc_accessCode", "");
        String public_key = PrefsHelper.getString(one.context, "ctcc_gwAuth", "");
        // The CTCC path needs all three stored values; if any is empty no page is opened and
        // onOpenFailed is logged with code 3.
        if (PrefsHelper.isNotEmpty(app_id) && PrefsHelper.isNotEmpty(app_secret) && PrefsHelper.isNotEmpty(public_key)) {
            LoginStatTracker.getInstance().onAuthStart();
            PayResultActivity.u1558.ᗫ(one.context, "CTCC", app_secret, app_id,
                    public_key, quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime);
        } else {
            LoginStatTracker.getInstance().onOpenFailed(3, "CTCC", getCachedTokenStartTime, getTokenStartTime);
        }
    }

    public static void openCuccAuth(OneKeyLoginManager one, String operator, final boolean quitAuth, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        String app_id = PrefsHelper.getString(one.context, "cucc_fakeMobile", "");
        String app_secret = PrefsHelper.getString(one.context, "cucc_accessCode", "");
        if (PrefsHelper.isNotEmpty(app_id) && PrefsHelper.isNotEmpty(app_secret)) {
            LoginStatTracker.getInstance().onAuthStart();
            // CUCC needs only two stored values, so an empty string is passed where CTCC passes
            // its public key.
            PayResultActivity.u1558.ᗫ(one.context, "CUCC", app_secret, app_id,
                    "", quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime);
        } else {
            LoginStatTracker.getInstance().onOpenFailed(3, "CUCC", getCachedTokenStartTime, getTokenStartTime);
        }
    }

    /**
     * Clears LoginState.running, then picks one of three logging paths: result 1031 always goes to
     * the tracker, otherwise statsEnabled decides between LoginLogger and the tracker.
     */
    public void reportResult(final int result, final String operator, final String data, final int stage, final String serverErrorCode, final String serverErrorMsg, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        if (callback != null) {
            LoginUiCallback uiCallback = (LoginUiCallback) callback;
            LoginState.running.set(false);
            if (result == 1031) {
                uiCallback.tracker.report(result, operator, 3, "3", "0", data, MessageUtils.joinLongString(getTokenStartTime, ""), SystemClock.uptimeMillis() - openStartTime, SystemClock.uptimeMillis() - getCachedTokenStartTime, serverErrorCode, serverErrorMsg, false, false);
            } else if (LoginState.statsEnabled) {
                // Measured from the login start rather than from openStartTime, unlike the other
                // two branches.
                long failureDurationMs = SystemClock.uptimeMillis() - LoginState.loginStartTime;
                int logPhase;
                // 1011 logs a zero duration with phase 0, 1023 logs phase 2, and any other code
                // phase 4.
                if (result == 1011) {
                    failureDurationMs = 0;
                    logPhase = 0;
                } else if (result == 1023) {
                    logPhase = 2;
                } else {
                    logPhase = 4;
                }
                LoginStatTracker.recordAuthResult(uiCallback.tracker, result, data);
                LoginLogger.getInstance().report(result, operator, 4, MessageUtils.joinIntString(logPhase, ""), "0", data, "" + LoginState.sessionId, failureDurationMs, SystemClock.uptimeMillis() - LoginState.sdkStartTime, serverErrorCode, serverErrorMsg, false, false);
            } else {
                // Only this branch re-arms retryPending, so with stats disabled a failure lets the
                // next startOpenLoginAuth run again; the 1031 and statsEnabled branches leave it
                // as is.
                LoginState.retryPending.set(true);
                // For example, 1014 here logs phase "3" and 1023 logs phase "2".
                int logPhase = result != 1023 ? 3 : 2;
                uiCallback.tracker.report(result, operator, 3, MessageUtils.joinIntString(logPhase, ""), "0", data, MessageUtils.joinLongString(getTokenStartTime, ""), SystemClock.uptimeMillis() - openStartTime, SystemClock.uptimeMillis() - getCachedTokenStartTime, serverErrorCode, serverErrorMsg, false, false);
            }
            int logLevel = LogSettings.level;
        }
    }

    /**
     * Reports a successful or preliminary result: it clears the running flag and stores preResult
     * true before any logging, so both happen even for result 1022.
     */
    public void reportPreResult(final int result, final String operator, final String data, final String originalData, final long openStartTime, final long getCachedTokenStartTime, final long getTokenStartTime) {
        if (callback != null) {
            LoginUiCallback uiCallback = (LoginUiCallback) callback;
            LoginState.running.set(false);
            PrefsHelper.putBoolean(uiCallback.tracker.context, "preResult", true);
            if (LoginState.statsEnabled) {
                long totalElapsedTimeMs = SystemClock.uptimeMillis() - LoginState.loginStartTime;
                String logMsg = data;
                String logStage = "2";
                // 1022 keeps stage "2" and the caller's data; any other code records the auth
                // result, moves to stage "4" and replaces the message with the fixed success text.
                if (result != 1022) {
                    LoginStatTracker.recordAuthResult(uiCallback.tracker, result, data);
                    logStage = "4";
                    logMsg = "一键登录成功";
                }
                LoginLogger.getInstance().report(result, operator, 4,
                        logStage, "1", logMsg, "" + LoginState.sessionId, totalElapsedTimeMs, SystemClock.uptimeMillis() - LoginState.sdkStartTime, MessageUtils.joinIntString((result), ""), logMsg, false, false);
            } else if (result != 1022) {
                uiCallback.tracker.report(result, operator, 3, "3", "1", data, MessageUtils.joinLongString(getTokenStartTime, ""), SystemClock.uptimeMillis() - openStartTime, SystemClock.uptimeMillis() - getCachedTokenStartTime, MessageUtils.joinIntString((result), ""), "拉起授权页成功", false, false);
            } else {
                LoginLogger.getInstance().report(result, operator, 3,
                        "2", "1", data, MessageUtils.joinLongString(getTokenStartTime, ""), SystemClock.uptimeMillis() - openStartTime, SystemClock.uptimeMillis() - getCachedTokenStartTime, MessageUtils.joinIntString((result), ""), data, false, false);
            }
            int logLevel = LogSettings.level;
        }
    }

    public static OneKeyLoginManager getInstance() {
        // The second null check inside the lock stops two threads that both saw null from creating
        // two instances.
        if (instance == null) {
            synchronized (OneKeyLoginManager.class) {
                if (instance == null) {
                    instance = new OneKeyLoginManager();
                }
            }
        }
        return instance;
    }

    public void startOpenLoginAuth(ExecutorService requester, boolean quitAuth, String operator, long getCachedTokenStartTime, long getTokenStartTime) {
        // getAndSet(false) lets only one caller through until retryPending is set again; while it
        // is false this method does nothing.
        if (LoginState.retryPending.getAndSet(false)) {
            requester.execute(new Runnable() {
                @Override
                public void run() {
                    // Both the shared LoginState field and the local copy are taken here, so every
                    // duration reported for this attempt starts at this point.
                    LoginState.openStartTime = SystemClock.uptimeMillis();
                    long openStartTime = SystemClock.uptimeMillis();
                    try {
                        int logLevel = LogSettings.level;
                        if (callback != null) {
                            LoginUiCallback uiCallback = (LoginUiCallback) callback;
                        }
                        // Switching on a null operator throws NullPointerException, which the
                        // catch below turns into a 1014 report.
                        switch (operator) {
                            case "CTCC":
                                openCtccAuth(OneKeyLoginManager.this, operator, quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime);
                                break;
                            case "CUCC":
                                openCuccAuth(OneKeyLoginManager.this, operator, quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime);
                                break;
                            // Any operator other than "CTCC" or "CUCC" takes the CMCC path.
                            default:
                                openCmccAuth(OneKeyLoginManager.this, operator, quitAuth, openStartTime, getCachedTokenStartTime, getTokenStartTime);
                                break;
                        }
                    } catch (Exception e) {
                        // Re-arms the flag before reporting so that a failed start does not block
                        // later attempts.
                        LoginState.retryPending.getAndSet(true);
                        e.printStackTrace();
                        e.toString();
                        int logLevel = LogSettings.level;
                        reportResult(1014, operator, MessageUtils.appendErrorCode(e, MessageUtils.newBuilder("startOpenLoginAuth--Exception_e="), 1014, e.getClass().getSimpleName()), 3, "1014", e.getClass().getSimpleName(), openStartTime, getCachedTokenStartTime, getTokenStartTime);
                    }

                }
            });
        }

    }

    /**
     * Has no methods; the code only checks it for null and casts it to LoginUiCallback.
     */
    public interface UiCallback {
    }
}
