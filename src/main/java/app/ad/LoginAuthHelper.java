/*
 * Opens the one-key login auth page when the login SDK has reported readiness, and otherwise sends
 * the user to SMS login. showLoginDialog fills a fresh AuthPageConfig.Builder, kept in a static
 * field, with sizes, a logo, three custom views and the agreement clauses. It stores the built
 * config in LoginManager together with FallbackLoginListener and a token callback, then tries to
 * open the page, subject to a time-based throttle and a phone-info flag. A received token is
 * posted on EventBus; failures surface as 1031 or 1014 results or a toast. LoginReadyListener sets
 * loginReady and AuthReadyListener sets authReady.
 */
package app.ad;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.reflect.TypeToken;
import com.dravevel.comic.R;
import app.ui.binding2.LayoutOneKeyLoginOtherBinding;
import app.ui.binding2.LayoutOneKeyLoginPhoneBinding;
import com.dravevel.comic.mvvm.view.activity.LoginSmsActivity;

import org.greenrobot.eventbus.EventBus;

import app.ad.store.AdStore;
import app.core.util.text.MessageUtils;
import app.ui.event.ErrorEvent;
import app.login.LoginSdk;
import app.login.LoginState;
import app.login.callback.TokenCallback;
import app.login.core.LoginManager;
import app.login.ui.AuthPageConfig;
import app.login.ui.AuthResultDispatcher;
import app.login.util.AuthCounter;
import app.login.util.NetworkUtil;
import app.util2.PrefsHelper;
import app.util.ActivityStack;
import app.util.JsonUtil;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginEntryClickListener;

import java.util.Map;
import java.util.Objects;

public final class LoginAuthHelper {
    /**
     * Set by AuthReadyListener when it sees code 1022; nothing in this class reads it.
     */
    public static boolean authReady;
    /**
     * Replaced with a new builder on every showLoginDialog call; each configuration step re-reads
     * this field, and throw null raises a NullPointerException if it were ever null.
     */
    public static AuthPageConfig.Builder dialogBuilder;

    // 回调码为 1022 时置为 true；为 false 时直接进入短信登录页
    public static boolean loginReady;

    public static final LoginAuthHelper INSTANCE = new LoginAuthHelper();

    /**
     * Has no return value; its outcome is SMS login opened, the auth page started, a 1031 or 1014
     * result dispatched or reported, or nothing at all when the network is down.
     */
    public final void showLoginDialog(Activity activity) {

        // A null activity takes the same SMS path as not-ready, since every later step needs it
        // for resources, views and strings.
        if (!loginReady || activity == null) {

            ActivityStack.startActivity(LoginSmsActivity.class);

        } else {
            AuthPageConfig.Builder authPageConfig = new AuthPageConfig.Builder();
            dialogBuilder = authPageConfig;
            // The SDK title is left empty because the app name is drawn by the custom TextView
            // added below.
            authPageConfig.numberSize = 31;
            authPageConfig.title = "";
            authPageConfig.logoDrawable = activity.getDrawable(R.drawable.ic_logo_a);
            AuthPageConfig.Builder builder = dialogBuilder;
            if (builder == null) {
                throw null;
            }
            builder.navTextColor = ContextCompat.getColor(activity, R.color.textColorHighlight);
            AuthPageConfig.Builder builder2 = dialogBuilder;
            if (builder2 == null) {
                throw null;
            }
            builder2.titleSize = 16;
            builder2.privacyChecked = true;
            Resources resources = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "activity.resources");
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            float density = MessageUtils.getDisplayMetrics(activity, "context", "context.resources").density;
            // Pixel width divided by density gives dp: 1080 px at density 3.0 is 360 dp. The login
            // button then becomes 326 dp wide, leaving 17 dp on each side, the same 17 dp used as
            // the app name's left margin.
            int screenWidthDp = (int) ((float) (displayMetrics.widthPixels / density));

            AuthPageConfig.Builder builder3 = dialogBuilder;
            if (builder3 == null) {
                throw null;
            }
            builder3.logBtnWidth = screenWidthDp - 34;
            builder3.privacyOffsetY = 46;
            TextView appNameView = new TextView(activity);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            Intrinsics.checkNotNullParameter(activity, "context");
            Resources resources1 = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "context.resources");
            DisplayMetrics displayMetrics2 = resources1.getDisplayMetrics();
            // 17 dp scaled to pixels, which is 51 px at density 3.0; the 88 top margin below is
            // raw pixels and does not scale with density.
            int appNameLeftMargin = (int) (displayMetrics2.density * 17.0f);
            layoutParams.leftMargin = appNameLeftMargin;
            layoutParams.topMargin = 88;

            appNameView.setLayoutParams(layoutParams);

            String appName = activity.getString(R.string.app_name);
            // A null string resource gives empty text; otherwise the string goes through
            // StringDecoder.decodeWithSalt with an empty salt, as every string resource in this
            // method does.
            appNameView.setText(appName != null ? StringDecoder.decodeWithSalt(appName, "") : "");
            int appNameColor = ContextCompat.getColor(activity, R.color.black);
            appNameView.setTextColor(appNameColor);

            appNameView.setTextSize(21);
            appNameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            AuthPageConfig.Builder builder4 = dialogBuilder;
            if (builder4 == null) {
                throw null;
            }
            // Custom views are added in the order app name, phone block, third-party block.
            builder4.addCustomView(appNameView, false, false, null);

            LayoutInflater inflater = LayoutInflater.from(activity);
            boolean attachToParent = false;
            ViewGroup parent = null;
            // Inflated with a null parent and not attached, so the RelativeLayout params assigned
            // below are the ones the root carries when handed to the builder.
            LayoutOneKeyLoginPhoneBinding loginPhoneBinding = LayoutOneKeyLoginPhoneBinding.inflate(inflater, parent, attachToParent);
            TextView smsButton = loginPhoneBinding.tvSms;

            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(-1, -2);
            Intrinsics.checkNotNullParameter(activity, "context");
            Resources resources3 = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources3, "context.resources");
            DisplayMetrics displayMetrics3 = resources3.getDisplayMetrics();
            // 270 dp from the top, converted to pixels; 810 px at density 3.0.
            int phoneLayoutTopMargin = (int) (displayMetrics3.density * 270.0f);
            layoutParams2.topMargin = phoneLayoutTopMargin;
            FrameLayout loginPhoneView = loginPhoneBinding.root;
            Intrinsics.checkNotNullExpressionValue(loginPhoneView, "binding.root");
            loginPhoneView.setLayoutParams(layoutParams2);
            // The SMS, QQ and password buttons reuse static listeners from
            // LoginEntryClickListener; only WeChat gets a new listener, built around this
            // activity.
            smsButton.setOnClickListener(LoginEntryClickListener.smsLogin);
            AuthPageConfig.Builder builder5 = dialogBuilder;
            if (builder5 == null) {
                throw null;
            }
            builder5.addCustomView(loginPhoneView, false, false, null);

            LayoutInflater otherInflater = LayoutInflater.from(activity);
            LayoutOneKeyLoginOtherBinding thirdPartyBinding = LayoutOneKeyLoginOtherBinding.inflate(otherInflater, parent, attachToParent);
            LinearLayout pwdButton = thirdPartyBinding.tvPwd;
            LinearLayout qqButton = thirdPartyBinding.tvQq;
            LinearLayout wxButton = thirdPartyBinding.tvWx;

            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
            // Rule 12 is RelativeLayout.ALIGN_PARENT_BOTTOM, so the block is pinned to the bottom
            // with a 90 dp margin, 270 px at density 3.0.
            layoutParams3.addRule(12);
            Intrinsics.checkNotNullParameter(activity, "context");
            Resources resources4 = activity.getResources();
            Intrinsics.checkNotNullExpressionValue(resources4, "context.resources");
            DisplayMetrics displayMetrics4 = resources4.getDisplayMetrics();
            int thirdPartyBottomMargin = (int) (displayMetrics4.density * 90.0f);
            layoutParams3.bottomMargin = thirdPartyBottomMargin;
            LinearLayout thirdPartyLoginLayout = thirdPartyBinding.root;
            Intrinsics.checkNotNullExpressionValue(thirdPartyLoginLayout, "thirdPartyBinding.root");
            thirdPartyLoginLayout.setLayoutParams(layoutParams3);
            qqButton.setOnClickListener(LoginEntryClickListener.qqLogin);
            wxButton.setOnClickListener(new WeChatLoginListener(activity));
            pwdButton.setOnClickListener(LoginEntryClickListener.passwordLogin);

            AuthPageConfig.Builder builder6 = dialogBuilder;
            if (builder6 == null) {
                throw null;

            }
            builder6.addCustomView(thirdPartyLoginLayout, false, false, null);

            // The clause label comes from a string resource while its URL comes from AdStore, so
            // either one can be missing on its own.
            String userAgreementLabel = activity.getString(R.string.addition_policy_1);
            String userAgreementName = userAgreementLabel != null ? StringDecoder.decodeWithSalt(userAgreementLabel, "") : "";


            String userAgreementUrl = AdStore.userAgreementUrl;

            builder = dialogBuilder;
            if (builder == null) {
                throw null;
            }
            // A clause is set only when both its name and URL pass PrefsHelper.isNotEmpty;
            // otherwise both are cleared, so the builder never holds a clause name without its
            // URL.
            if (PrefsHelper.isNotEmpty(userAgreementName) && PrefsHelper.isNotEmpty(userAgreementUrl)) {
                builder.clauseOneName = userAgreementName;
                builder.clauseOneUrl = userAgreementUrl;
            } else {
                builder.clauseOneUrl = "";
                builder.clauseOneName = "";
            }

            String privacyAgreementLabel = activity.getString(R.string.addition_policy_2);
            String privacyAgreementName = privacyAgreementLabel != null ? StringDecoder.decodeWithSalt(privacyAgreementLabel, "") : "";

            String privacyAgreementUrl = AdStore.privacyAgreementUrl;

            builder2 = dialogBuilder;
            if (builder2 == null) {
                throw null;
            }
            // Same all-or-nothing rule as the first clause.
            if (PrefsHelper.isNotEmpty(privacyAgreementName) && PrefsHelper.isNotEmpty(privacyAgreementUrl)) {
                builder2.clauseTwoName = privacyAgreementName;
                builder2.clauseTwoUrl = privacyAgreementUrl;
            } else {
                builder2.clauseTwoUrl = "";
                builder2.clauseTwoName = "";
            }

            builder3 = dialogBuilder;
            if (builder3 == null) {
                throw null;
            }
            int clauseBaseColor = ContextCompat.getColor(activity, R.color.textColorHint);
            int clauseLinkColor = ContextCompat.getColor(activity, R.color.positive);
            builder3.clauseColor = clauseBaseColor;
            builder3.clauseColorB = clauseLinkColor;
            builder3 = dialogBuilder;
            if (builder3 == null) {
                throw null;
            }
            Resources privacyResources = activity.getResources();

            String privacyLabel = privacyResources.getString(R.string.privacy_1);
            String emptyText = "";
            String privacyText;
            // Missing privacy text or suffix resources fall back to the empty string rather than
            // null.
            if (privacyLabel != null) {
                privacyText = StringDecoder.decodeWithSalt(privacyLabel, "");
            } else {
                privacyText = emptyText;
            }

            String privacySuffixLabel = activity.getResources().getString(R.string.privacy_2);
            String privacySuffix;
            if (privacySuffixLabel != null) {
                privacySuffix = StringDecoder.decodeWithSalt(privacySuffixLabel, "");
            } else {
                privacySuffix = emptyText;
            }

            // The Chinese conjunction 和 and the enumeration comma 、 are handed to the builder as
            // joiners for the clause names; the prefix is left empty.
            String conjunction = "和";
            String separator = "、";
            builder3.privacyText = privacyText;
            builder3.privacyConjunction = conjunction;
            builder3.privacySeparator = separator;
            builder3.privacyPrefix = "";
            builder3.privacySuffix = privacySuffix;
            builder3 = dialogBuilder;
            if (builder3 == null) {
                throw null;
            }
            builder3.loginBtnShown = false;
            builder3.privacyState = true;
            LoginSdk loginSdk = LoginSdk.getInstance();
            AuthPageConfig.Builder configBuilder = dialogBuilder;
            if (configBuilder == null) {
                throw null;
            }
            AuthPageConfig uiConfig = configBuilder.build();

            // 将授权页配置交给登录管理器
            Objects.requireNonNull(loginSdk);
            LoginManager configManager = LoginManager.getInstance();
            // Only the portrait config is set; the landscape and secondary slots are cleared so a
            // config left by an earlier call cannot remain in effect.
            configManager.portraitConfig = uiConfig;
            configManager.landscapeConfig = null;
            configManager.secondaryConfig = null;

            LoginSdk openSdk = LoginSdk.getInstance();
            FallbackLoginListener openAuthListener = FallbackLoginListener.INSTANCE;
            // On code 1000, msg is parsed as a JSON string map and its token field is posted as an
            // ErrorEvent with code 104. A null map or an absent token posts nothing. Any other
            // code shows the token-fetch-failed toast.
            TokenCallback tokenCallback = new TokenCallback() {
                @Override
                public final void onResult(int code, String msg) {
                    if (code == 1000) {
                        Map<String, ? extends String> responseBody = JsonUtil.fromJson(msg, new TypeToken<Map<String, ? extends String>>() {
                        });
                        String token = responseBody != null ? responseBody.get("token") : null;
                        if (token != null) {
                            ErrorEvent<Object> messageEvent = new ErrorEvent<Object>(104, token);
                            EventBus.getDefault().post(messageEvent);
                        }
                    } else {
                        // The callback captures activity for this string, and LoginManager keeps
                        // the callback, so that activity stays referenced until a later call
                        // replaces it.
                        String fetchFailedTip = activity.getResources().getString(R.string.token_fetch_failed_tip);
                        ToastUtils.show(fetchFailedTip != null ? StringDecoder.decodeWithSalt(fetchFailedTip, "") : "");
                    }
                }
            };
            Objects.requireNonNull(openSdk);
            LoginManager loginManager = LoginManager.getInstance();
            loginManager.autoFinish = false;
            // Both listeners are stored on the LoginManager singleton and replace those from any
            // earlier call.
            loginManager.openAuthListener = openAuthListener;
            loginManager.tokenCallback = tokenCallback;
            // Without network the method ends here, with no page, no dispatch and no fallback to
            // SMS login.
            if (NetworkUtil.isAvailable(loginManager.context)) {
                AuthResultDispatcher dispatcher = AuthResultDispatcher.getInstance();
                if (dispatcher.context != null) {
                    // Both clocks are sampled before the throttle check and passed to startAuth or
                    // dispatch as the start of this attempt.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    long currentTimeMillis = System.currentTimeMillis();
                    try {
                        int counter = AuthCounter.count;
                        // 距上次拉起授权页未满 authPageFlag 秒时不再拉起
                        long intervalSeconds = PrefsHelper.getLong(dispatcher.context, "authPageFlag", 2L);
                        long now = System.currentTimeMillis();
                        long elapsed = now - PrefsHelper.lastAuthPageTime;
                        boolean allowed = true;
                        // With an interval of 2, the value passed as default, a call 1500 ms after
                        // the last allowed one is refused and one 2500 ms after is allowed. A
                        // negative elapsed time, meaning the wall clock went back, is allowed and
                        // resets the stamp. Refused calls leave the stamp unchanged, so repeated
                        // taps do not extend the wait.
                        if (elapsed < intervalSeconds * 1000L && elapsed >= 0L) {
                            allowed = false;
                        } else {
                            PrefsHelper.lastAuthPageTime = now;
                        }
                        // Passing the throttle is not enough: without phoneInfoReady the call
                        // falls through to the same 1031 result as a throttled one, and the stamp
                        // has already been advanced.
                        if (allowed && LoginState.phoneInfoReady.get()) {
                            LoginState.authPageStartUptime = SystemClock.uptimeMillis();
                            LoginState.authPageStartTime = System.currentTimeMillis();
                            // The earlier-sampled times go to startAuth while LoginState records
                            // fresh ones just before it; authPending is cleared only once
                            // startAuth returns without throwing.
                            LoginManager.getInstance().startAuth(3, null, uptimeMillis, currentTimeMillis);
                            LoginState.authPending = false;
                            return;
                        }
                        // Throttled or not-ready attempts are reported through the dispatcher as
                        // 1031, with one fixed message used for both the formatted result and the
                        // description.
                        dispatcher.dispatch(1031, NetworkUtil.getOperatorType(dispatcher.context),
                                PrefsHelper.formatResult(1031,
                                        "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41",
                                        "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41"), 3,
                                "1031", "\u62c9\u8d77\u6388\u6743\u9875\u8bf7\u6c42\u9891\u7e41",
                                SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                        return;
                    } catch (Exception e) {
                        // Any exception from the prefs read, startAuth or the 1031 dispatch ends
                        // here and is reported as 1014, with the exception's simple class name as
                        // its description.
                        e.printStackTrace();
                        e.toString();
                        int counter = AuthCounter.count;
                        String operatorType = NetworkUtil.getOperatorType(dispatcher.context);
                        String simpleName = e.getClass().getSimpleName();
                        dispatcher.dispatch(1014, operatorType,
                                MessageUtils.appendErrorCode(e,
                                        MessageUtils.newBuilder("openLoginAuthMethod--Exception_e="),
                                        1014, simpleName), 3, "1014", e.getClass().getSimpleName(),
                                SystemClock.uptimeMillis(), uptimeMillis, currentTimeMillis);
                        return;
                    }
                }
                // 未初始化时直接回调 1014
                LoginManager.getInstance()
                        .reportResult(1014, "Unknown_Operator", 3, "1", "0",
                                PrefsHelper.formatResult(1014, "\u672a\u521d\u59cb\u5316",
                                        "\u672a\u521d\u59cb\u5316"), "" + System.currentTimeMillis(), 0L, 0L,
                                "1014", "\u672a\u521d\u59cb\u5316", true, true);
            }
        }
    }


}
