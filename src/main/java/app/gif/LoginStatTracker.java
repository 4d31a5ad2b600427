/*
 * Keeps one process-wide tracker that hands a shared AuthnHelper, context and app key to the login
 * helper singletons, starts phone-info lookups, and passes results to registered callbacks.
 * getPhoneInfo needs mContext, set by init, and mExecutorService, and reports error 1014 through
 * reportFailure when either is null. callbackListener, secondaryCallback, teriaryCallback and
 * statusCallback are one-shot: the task that fires one then nulls it. getPhoneInfo queues work
 * only when it flips LoginState.deviceFlagAnotherPhase from false to true, and reportAuthResult
 * sets it back.
 */
package app.gif;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.Button;

import com.cmic.sso.sdk.auth.AuthnHelper;

import java.util.Timer;
import java.util.concurrent.ExecutorService;

import app.LoginState;
import app.callback2.ErrorCallback;
import app.callback2.EventCallback;
import app.callback2.ResultCallback;
import app.callback2.SecondaryCallback;
import app.callback2.StatusCallback;
import app.core.util.text.MessageUtils;
import app.login.ui.AuthPageConfig;
import app.login.ui.CarrierTokenFetcher;
import app.login.ui.OneKeyLoginManager;
import app.login.ui.RenderCallbacks;
import app.login.ui.ReimburseBinding;
import app.login.ui.ReimburseHandler;
import app.login.ui.ReportManager;
import app.login.ui.RendererListeners;
import app.login.ui.SearchViewModel;
import app.login.ui.ThemeConfigurator;
import app.util2.ActivityTracker;
import app.util2.DeviceUtils;
import app.util2.ErrorCodes;
import app.util2.LoginLogger;
import app.util2.PrefsHelper;

public class LoginStatTracker {
    /**
     * Volatile so the double-checked lock in getInstance never hands another thread a partly built
     * tracker.
     */
    public static volatile LoginStatTracker instance;
    public EventCallback callbackListener;
    public AuthnHelper mAuthnHelper;
    public Context mContext;
    public Button mButton;
    public ResultCallback secondaryCallback;
    /**
     * Its presence decides whether reportAuthResult posts a callback and sends a report.
     */
    public SecondaryCallback teriaryCallback;
    public StatusCallback statusCallback;
    public ErrorCallback timeoutCallback;
    public boolean initFlag = false;
    /**
     * setAuthThemeConfig uses this only when both orientation configs below are null.
     */
    public AuthPageConfig shanYanUIConfig = null;
    public AuthPageConfig shanPortraitYanUIConfig = null;
    public AuthPageConfig shanLandYanUIConfig = null;
    public String account = "0";
    /**
     * While this is null, every getPhoneInfo call reports error 1014 instead of running.
     */
    public ExecutorService mExecutorService = null;

    /**
     * The outer null test skips locking once the tracker exists; the inner one stops two threads
     * that both saw null from building two trackers.
     */
    public static LoginStatTracker getInstance() {
        if (instance == null) {
            synchronized (LoginStatTracker.class) {
                if (instance == null) {
                    instance = new LoginStatTracker();
                }
            }
        }
        return instance;
    }

    /**
     * Sends ThemeConfigurator both orientation configs when both are set, else the one that is
     * set, else shanYanUIConfig in the third slot, else assigns a default build. For example, with
     * only shanPortraitYanUIConfig set the call is setUIConfigs(portrait, null, null).
     */
    public void setAuthThemeConfig() {
        MessageUtils.newBuilder("setAuthThemeConfig--shanYanUIConfig==").append(this.shanYanUIConfig)
                .append("_shanPortraitYanUIConfig==").append(this.shanPortraitYanUIConfig)
                .append("_shanLandYanUIConfig=").append(this.shanLandYanUIConfig).toString();
        int unused = ErrorCodes.code;
        AuthPageConfig landConfig = this.shanLandYanUIConfig;
        if (landConfig != null && this.shanPortraitYanUIConfig != null) {
            ThemeConfigurator.getInstance().setUIConfigs(this.shanPortraitYanUIConfig, this.shanLandYanUIConfig, null);
        } else if (landConfig != null && this.shanPortraitYanUIConfig == null) {
            ThemeConfigurator.getInstance().setUIConfigs(null, this.shanLandYanUIConfig, null);
        } else if (landConfig == null && this.shanPortraitYanUIConfig != null) {
            ThemeConfigurator.getInstance().setUIConfigs(this.shanPortraitYanUIConfig, null, null);
        } else if (this.shanYanUIConfig != null) {
            ThemeConfigurator.getInstance().setUIConfigs(null, null, this.shanYanUIConfig);
        } else {
            AuthPageConfig defaultConfig = new AuthPageConfig.Builder().build();
            ThemeConfigurator.getInstance().uiConfig = defaultConfig;
        }
        this.mAuthnHelper.setAuthThemeConfig(new AuthPageConfig.Builder().build().themeConfigBuilder.build());
    }

    /**
     * Installs four listener objects built on this tracker into helper singletons, then copies the
     * context and, where a helper has fields for them, the app key and the one shared AuthnHelper
     * into six helpers; a second call overwrites them all.
     */
    public final void init(final Context context, String appKey) {
        SearchViewModel.getInstance().initFuture = new InitCallback(this);
        RendererListeners.getInstance().loadAndRenderFuture = new FrameListener(this);
        OneKeyLoginManager.getInstance().getPhoneInfoFuture = new ViewListener(this);
        RenderCallbacks.getInstance().prioritizeSimAndNetworkTypeFuture = new RenderCallback(this);
        this.mContext = context;
        this.mAuthnHelper = AuthnHelper.getInstance(context);
        SearchViewModel searchViewModel = SearchViewModel.getInstance();
        searchViewModel.appId = appKey;
        searchViewModel.mContext = context;
        RendererListeners rendererListeners = RendererListeners.getInstance();
        AuthnHelper authnHelper = this.mAuthnHelper;
        rendererListeners.mContext = context;
        rendererListeners.mAuthnHelper = authnHelper;
        rendererListeners.state = 0;
        OneKeyLoginManager oneKeyLoginManager = OneKeyLoginManager.getInstance();
        AuthnHelper authnHelper2 = this.mAuthnHelper;
        oneKeyLoginManager.mContext = context;
        oneKeyLoginManager.mAuthHelper = authnHelper2;
        oneKeyLoginManager.mAppId = appKey;
        RenderCallbacks renderCallbacks = RenderCallbacks.getInstance();
        AuthnHelper authnHelper3 = this.mAuthnHelper;
        renderCallbacks.mContext = context;
        renderCallbacks.mAuthnHelper = authnHelper3;
        renderCallbacks.mAppId = appKey;
        CarrierTokenFetcher carrierTokenFetcher = CarrierTokenFetcher.getInstance();
        carrierTokenFetcher.mContext = context;
        carrierTokenFetcher.mAppId = appKey;
        ReportManager reportManager = ReportManager.getInstance();
        reportManager.mContext = context;
        reportManager.mAppId = appKey;
        // Lifecycle reporting is wired only when LoginState.OAuthFrameHanlder is true, reportFlag
        // is neither 0 nor -1 (600 if absent) and backrp is "1" (also the default); any exception
        // is printed and init goes on.
        try {
            if (LoginState.OAuthFrameHanlder) {
                long reportFlag = PrefsHelper.getLong(context, "reportFlag", 600L);
                String backReport = PrefsHelper.getString(context, "backrp", "1");
                if (reportFlag != -1L && reportFlag != 0L && "1".equals(backReport)) {
                    // The context must be an Application; any other Context throws
                    // ClassCastException, which the catch absorbs, so registration is skipped.
                    Application application = (Application) context;
                    // The ActivityTracker is created and registered with the Application once;
                    // later calls reuse it.
                    if (ActivityTracker.instance == null) {
                        ActivityTracker.instance = new ActivityTracker(null);
                        if (application != null) {
                            application.registerActivityLifecycleCallbacks(ActivityTracker.instance);
                        }
                    }
                    // Removing before adding, each under the collection's own lock, keeps a
                    // repeated init from leaving a second copy of the report listener.
                    ActivityTracker.ActivityListener activityListener = reportManager.activityListener;
                    if (ActivityTracker.instance != null) {
                        synchronized (ActivityTracker.instance.listener) {
                            ActivityTracker.instance.listener.remove(activityListener);
                        }
                    } else {
                        throw new RuntimeException(" has not been initialized.");
                    }
                    ActivityTracker.ActivityListener activityListener2 = reportManager.activityListener;
                    if (ActivityTracker.instance != null) {
                        synchronized (ActivityTracker.instance.listener) {
                            ActivityTracker.instance.listener.add(activityListener2);
                        }
                    } else {
                        throw new RuntimeException(" has not been initialized.");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The telephony setup goes through DeviceUtils.postToMain instead of running inline, and
        // skips everything for a null context.
        DeviceUtils.postToMain(new Runnable() {
            @Override
            public void run() {
                ReimburseBinding reimburseBinding = ReimburseBinding.getInstance();
                Context appContext = context;
                if (appContext != null) {
                    try {
                        reimburseBinding.mContext = appContext;
                        // The telephony service is looked up once and kept across calls.
                        if (reimburseBinding.telephonyManager == null) {
                            reimburseBinding.telephonyManager = (TelephonyManager) appContext.getSystemService("phone");
                        }
                        // Reuses the HandlerThread, starting it if not alive, or creates and
                        // starts one, since getLooper below returns null for a thread that is not
                        // alive; restarting a finished thread throws IllegalThreadStateException,
                        // caught below.
                        HandlerThread handlerThread = reimburseBinding.handlerThread;
                        if (handlerThread != null) {
                            if (!handlerThread.isAlive()) {
                                reimburseBinding.handlerThread.start();
                            }
                        } else {
                            handlerThread = new HandlerThread("handlerThread");
                            reimburseBinding.handlerThread = handlerThread;
                            handlerThread.start();
                        }
                        reimburseBinding.handler = new ReimburseHandler(reimburseBinding, reimburseBinding.handlerThread.getLooper());
                        // 256 = PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                        reimburseBinding.telephonyManager.listen(reimburseBinding.signalStrengthListener, 256);
                    } catch (Exception e) {
                        e.toString();
                        int unused = ErrorCodes.code;
                    }
                }
            }
        });
    }

    /**
     * Calls PrefsHelper.reset and clears both phone-info flags on every call, so a later
     * getPhoneInfo can queue work again. Only with teriaryCallback set does it post that
     * callback's call with code i and message str4 and send the full report.
     */
    public void reportAuthResult(final int i, String str, int i2, String str2, String str3, final String str4, String str5, long j, long j2, String str6, String str7, boolean z, boolean z2) {
        PrefsHelper.reset();
        LoginState.deviceFlagAnotherPhaseMonitor.set(false);
        LoginState.deviceFlagAnotherPhase.set(false);
        if (this.teriaryCallback != null) {
            DeviceUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the field can be cleared between posting and running;
                    // nulling it keeps a second posted task from firing it.
                    if (LoginStatTracker.this.teriaryCallback != null) {
                        LoginStatTracker.this.teriaryCallback.onSecondary(i, str4);
                        LoginStatTracker.this.teriaryCallback = null;
                    }
                }
            });
            ReportManager.getInstance().report(i, str, i2, str2, str3, str4, str5, j, j2, str6, str7, z, z2);
        }
    }

    /**
     * Does nothing when statusCallback is null. Otherwise it resets PrefsHelper and posts a task
     * that fires the callback with i and str4, nulls it, then reports, so only the failure that
     * consumes the callback is reported.
     */
    public final void reportFailure(final int i, final String str, final int i2, final String str2, final String str3, final String str4, final String str5, final long j, final long j2, final String str6, final String str7, final boolean z, final boolean z2) {
        if (this.statusCallback != null) {
            PrefsHelper.reset();
            DeviceUtils.postToMain(new Runnable() {
                @Override
                public void run() {
                    if (LoginStatTracker.this.statusCallback != null) {
                        LoginStatTracker.this.statusCallback.onStatus(i, str4);
                        LoginStatTracker.this.statusCallback = null;
                        ReportManager.getInstance().report(i, str, i2, str2, str3, str4, str5, j, j2, str6, str7, z, z2);
                    }
                }
            });
        }
    }

    /**
     * Queues one phone-info lookup on mExecutorService; j and j2 pass through to the timeout
     * logger and the handlers. Calls blocked by the in-progress flag are dropped, except that i ==
     * 3 sets deviceFlagAnotherPhaseMonitor.
     */
    public void getPhoneInfo(final int i, final String str, final long j, final long j2) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    // The timeout is the getPhoneInfoTimeOut preference in seconds, default 4, so
                    // by default the LoginLogger is scheduled 4 * 1000 = 4000 ms ahead.
                    int timeoutSeconds = PrefsHelper.getInt(LoginStatTracker.this.mContext, "getPhoneInfoTimeOut", 4);
                    String simOperator = DeviceUtils.getSimOperator(LoginStatTracker.this.mContext);
                    if (PrefsHelper.timer == null) {
                        PrefsHelper.timer = new Timer();
                    }
                    // Queued before the phase check, so the timeout task is pending whichever
                    // branch follows; the Timer above is made on first need and then shared.
                    PrefsHelper.timer.schedule(new LoginLogger(simOperator, i, SystemClock.uptimeMillis(), j, j2), timeoutSeconds * 1000);
                    // Phase 0 starts a fresh lookup, phase 2 hands the request to
                    // RendererListeners.handlePhoneInfo, and any other phase returns with only the
                    // timeout queued.
                    int phase = LoginState.OAuthPhaseMonitor.get();
                    if (phase != 0) {
                        if (phase == 2) {
                            RendererListeners.getInstance().handlePhoneInfo(i, str, j, j2);
                            return;
                        }
                        return;
                    }
                    // An accOff preference of 1 reports error 1032 instead of loading; any other
                    // value, 0 if absent, lets SearchViewModel load.
                    if (1 == PrefsHelper.getInt(LoginStatTracker.this.mContext, "accOff", 0)) {
                        RendererListeners.getInstance().reportPhoneError(1032, DeviceUtils.getSimOperator(LoginStatTracker.this.mContext), PrefsHelper.getMessage(1032, "用户被禁用", "用户被禁用"), i, "1032", "check_error", 0L, j, j2, true);
                    } else {
                        SearchViewModel.getInstance().loadPhoneInfo(i, j, j2);
                    }
                } catch (Exception e) {
                    PrefsHelper.reset();
                    e.printStackTrace();
                    e.toString();
                    int unused = ErrorCodes.code;
                    RendererListeners rendererListeners = RendererListeners.getInstance();
                    rendererListeners.reportPhoneError(1014, DeviceUtils.getSimOperator(LoginStatTracker.this.mContext), MessageUtils.appendErrorCode(e, MessageUtils.newBuilder("getPhoneInfoMethod--Exception_e="), 1014, e.getClass().getSimpleName()), i, "1014", e.getClass().getSimpleName(), 0L, j, j2, false);
                }
            }
        };
        Context context = this.mContext;
        if (context != null && this.mExecutorService != null) {
            int unused = ErrorCodes.code;
            // getAndSet returns the old value, so only the call flipping the flag from false to
            // true queues the task.
            if (!LoginState.deviceFlagAnotherPhase.getAndSet(true)) {
                this.mExecutorService.execute(runnable);
                return;
            }
            if (3 == i) {
                LoginState.deviceFlagAnotherPhaseMonitor.set(true);
                return;
            }
            return;
        }
        reportFailure(1014, "Unknown_Operator", i, "1", "0", PrefsHelper.getMessage(1014, "未初始化", "未初始化"), MessageUtils.joinLongString(j2, ""), 0L, 0L, "1014", "getPhoneInfoMethod()未初始化", true, true);
    }

    /**
     * Posts a LoginResultTask only when secondaryCallback is set; the task re-checks before
     * firing.
     */
    public static void notifyResult(LoginStatTracker loginStatTracker, int i, String str) {
        if (loginStatTracker.secondaryCallback != null) {
            DeviceUtils.postToMain(new LoginResultTask(loginStatTracker, i, str));
        }
    }

    /**
     * Clears LoginState.maxFlagListener even with no callbackListener set.
     */
    public static void notifyEvent(LoginStatTracker loginStatTracker, int i, String str) {
        LoginState.maxFlagListener.set(false);
        if (loginStatTracker.callbackListener != null) {
            DeviceUtils.postToMain(new FallbackResultTask(loginStatTracker, i, str));
        }
    }

    public static void notifyError(LoginStatTracker loginStatTracker, int i, String str) {
        if (loginStatTracker.timeoutCallback != null) {
            DeviceUtils.postToMain(new ItemClickTask(loginStatTracker, i, str));
        }
    }
}
