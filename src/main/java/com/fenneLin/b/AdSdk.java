/*
 * Initializes an ad SDK once per process by resolving the app and reward ids from the arguments or
 * from values kept in ConfigStore, reading package details, and probing which optional classes and
 * resources exist. init is the entry point: it fills the public static fields that other code
 * reads, then starts three independent background threads for ad utilities, cache cleanup, and
 * version collection with preference migration. None of those threads is awaited, so their results
 * may appear after init returns. The user agent is fetched later on the main thread, and
 * initialized is set only after every step has been scheduled.
 */
package com.fenneLin.b;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.baidu.mobads.constants.XAdSDKProxyVersion;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fenneLin.R;
import com.fenneLin.c.ConfigStore;
import com.fenneLin.d.FileNameEncoder;
import com.fenneLin.utils.AdInitUtils;
import com.fenneLin.utils.DebugUtils;
import com.fenneLin.utils.FileCacheUtils;
import com.fenneLin.utils.StringUtils;
import com.qq.e.comm.managers.status.SDKStatus;
import com.sigmob.windad.WindAds;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

//广告sdk
public class AdSdk
{
    private static Context appContext;

    public static String releaseTime="2021-04-29 16:30:00";
    public static String defaultChannel="sdk_default";
    public static String packageName = "";
    public static String appLabel = "";
    public static int versionCode;
    public static String versionName;

    public static String userAgent;
    public static String appId;//广告id
    public static String rewardAppId;//激励广告id
    public static String localCity;

    public static String sdkVersionsJson = "";
    public static boolean adsEnabled;
    public static boolean initialized;//是否已经初始化过
    public static boolean isAppProcess; //是否从 Application 中调用初始化
    public static boolean layoutAvailable = true; //资源是否可用
    public static boolean x5WebViewAvailable;
    public static int retryCount;

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The ids and context are fixed on the first call; later calls do nothing, whatever arguments
     * they pass.
     */
    public static void init(final Context ctx, String appid, String rewardAppid, boolean fromApp)
    {
        if(!initialized)
        {
            appContext = ctx.getApplicationContext();
            // When the caller claims to be the Application, the flag is set to true
            // without inspecting the stack; otherwise the stack is inspected.
            isAppProcess = fromApp ? true : isCalledFromApplication();
            // Both checks need appContext, which is assigned just above.
            checkResources();
            checkX5WebView();
            String oldRewardAppid = ConfigStore.getString("last_reward_appid", null);
            if(StringUtils.isEmpty(rewardAppid))
                rewardAppid = oldRewardAppid;
            // Worked cases: if the argument is empty and "X" is stored, "X" is used, it matches,
            // and nothing is cleared. If both are empty, the fallback is used, and because
            // equalsIgnoreCase(null) is false, the store is cleared and the fallback is saved.
            if(StringUtils.isEmpty(rewardAppid))
                rewardAppid = "8098";
            if(!rewardAppid.equalsIgnoreCase(oldRewardAppid))
            {
                // The clear comes before the put so that the new id survives in the store.
                ConfigStore.clear(new String[0]);
                ConfigStore.putString("last_reward_appid", rewardAppid);
            }
            rewardAppId = rewardAppid;
            userAgent = ConfigStore.getString("user_agent", "");
            localCity = ConfigStore.getString("local_city", "");
            // An empty appid argument falls back to the last one saved. A non-empty one replaces
            // it for later runs.
            if(StringUtils.isEmpty(appid))
                appid = ConfigStore.getString("last_appid", null);
            else
                ConfigStore.putString("last_appid", appid);
            appId = appid;
            // Package details are read only while versionCode is still 0. If the lookup throws,
            // the defaults stay and the lookup is tried again on a later init.
            if(versionCode == 0)
            {
                try
                {
                    packageName = appContext.getPackageName();
                    PackageInfo appinfo = appContext.getPackageManager().getPackageInfo(packageName, 16384);
                    if(Build.VERSION.SDK_INT >= 28)
                        versionCode = (int) appinfo.getLongVersionCode();
                    else
                        versionCode = appinfo.versionCode;
                    versionName = appinfo.versionName;
                    if(appinfo.applicationInfo.labelRes > 0)
                        appLabel = appContext.getResources().getString(appinfo.applicationInfo.labelRes);
                }
                catch(Exception e){}
            }

            // The three background threads below run concurrently, with no ordering between them
            // or relative to the rest of init.
            fetchUserAgent();
            initBackgroundUtils();
            prepareCacheDir();
            startBackgroundTasks();
            // The first init stores the current time as the install time, and later runs keep that
            // first value.
            if(ConfigStore.getLong("app_install_time", 0L) == 0)
                ConfigStore.putLong("app_install_time", System.currentTimeMillis());

            ConfigStore.onInitialized();
            initialized = true;
            Log.i("xxxxxxxxxxxxxxx", "Ym sdk current version is 4.1-2.0; release time = "+releaseTime+"; debug = "+DebugUtils.isDebug());
        }
    }

    /**
     * Recursively deletes only files, never directories, whose last-modified time is more than 30
     * days ago. The limit multiplies by 1000L last, so 2,592,000 × 1000 becomes the long
     * 2,592,000,000, a value an int could not hold.
     */
    private static void deleteOldFiles(File dir)
    {
        try
        {
            if (dir.exists()) {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory())
                            deleteOldFiles(file);
                        else {
                            if ((System.currentTimeMillis() - file.lastModified()) > 30 * 24 * 60 * 60 * 1000L)
                                file.delete();
                        }
                    }
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void reportSdkVersions() {
        collectSdkVersions();
    }

    public static void clearOldFiles(final File cachedir) {
        deleteOldFiles(cachedir);
    }

    public static void onStartup() {
        onStartupHook();
    }

    public static void migratePreferences() {
        migrateSharedPrefsToDb();
    }

    /**
     * Runs in this order on one thread: version collection, the startup hook, then preference
     * migration.
     */
    private static void startBackgroundTasks() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                reportSdkVersions();
                onStartup();
                migratePreferences();
            }
        }).start();
    }

    private static void onStartupHook() {
    }

    /**
     * layoutAvailable starts true and becomes false only if the layout resource cannot be loaded.
     */
    private static void checkResources()
    {
        try {
            getContext().getResources().getLayout(R.layout.ym_webview_layout);
        }catch(Throwable e)
        {
            layoutAvailable = false;
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON array such as [{"s":"name","v":"version"}] with one entry for each ad SDK
     * whose class loads. A missing class throws before anything is added, and a failing version
     * call drops that entry because array.put is never reached.
     */
    private static void collectSdkVersions()
    {
        JSONArray array = new JSONArray();
        JSONObject obj = new JSONObject();
        try {
            Class.forName("com.sigmob.windad.WindAds");
            obj.put("s", "sigmobsdk");
            obj.put("v", WindAds.getVersion());
            array.put(obj);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        // A fresh object is created for each probe so that a failed probe leaves no partial keys
        // in the next entry.
        obj = new JSONObject();
        try {
            Class.forName("com.qq.e.comm.managers.status.SDKStatus");
            obj.put("s", "gdtsdk");
            obj.put("v", SDKStatus.getIntegrationSDKVersion());
            array.put(obj);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        obj = new JSONObject();
        try {
            Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            obj.put("s", "snssdk");
            obj.put("v", TTAdSdk.getAdManager().getSDKVersion());
            array.put(obj);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        obj = new JSONObject();
        try {
            Class.forName("com.baidu.mobads.constants.XAdSDKProxyVersion");
            obj.put("s", "baidusdk");
            obj.put("v", String.valueOf(XAdSDKProxyVersion.getVersion()));
            array.put(obj);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        obj = new JSONObject();
        try {
            Class.forName("com.sogou.feedads.api.AdClient");
            obj.put("s", "sogousdk");
            obj.put("v", "2.5.1");
            array.put(obj);
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
        // If no SDK is found, sdkVersionsJson keeps its previous value, which starts as "".
        if(array.length() > 0)
            sdkVersionsJson = array.toString();
    }

    /**
     * Sets x5WebViewAvailable only when that WebView class can be loaded; otherwise the flag stays
     * false.
     */
    private static void checkX5WebView()
    {
        try {
            Class.forName("com.tencent.smtt.sdk.WebView");
            x5WebViewAvailable = true;
        }catch(Throwable e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Creates the cache directory if it is missing, then deletes stale files in it, off the
     * calling thread.
     */
    private static void prepareCacheDir() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File cachedir = new File(ConfigStore.getCacheDirPath());
                    if (!cachedir.exists()) {
                        cachedir.mkdirs();
                    }
                    clearOldFiles(cachedir);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    public static Context getContext() {
        return appContext;
    }

    /**
     * A WebView must be created on the main thread, so the user-agent read is posted to the main
     * looper with a 2000 ms delay. The condition is checked again when the task runs, because the
     * value may have been set in the meantime.
     */
    private static void fetchUserAgent()
    {
        if(StringUtils.isEmpty(AdSdk.userAgent) && AdSdk.getContext() != null)
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable()
            {
                public void run()
                {
                    try
                    {
                        if(StringUtils.isEmpty(AdSdk.userAgent) && AdSdk.getContext() != null)
                        {
                            String userAgent = new WebView(AdSdk.getContext()).getSettings().getUserAgentString();
                            // Only a non-empty result is saved and cached, so the next init skips
                            // this work.
                            if(StringUtils.isNotEmpty(userAgent))
                            {
                                ConfigStore.putString("user_agent", userAgent);
                                AdSdk.userAgent = userAgent;
                            }
                        }
                    }
                    catch(Throwable e)
                    {}
                }
            }, 2000);
    }

    @SuppressWarnings("unused")
    private static boolean isCalledFromApplication() {
        try {
            StackTraceElement[] st = Thread.currentThread().getStackTrace();
            int i = 0;
            // i ends up just past the YmConfig init frame
            while (i < st.length) {
                String classname = st[i].getClassName();
                String method = st[i].getMethodName();
                i++;
                if (classname.equalsIgnoreCase("com.fenneLin.views.YmConfig") &&
                        (method.equalsIgnoreCase("init") || method.equalsIgnoreCase("initNovel") || method.equalsIgnoreCase("initAds")))
                    break;
            }
            // If no YmConfig init frame was found, scanning restarts just past the first frame
            // from com.fenneLin.utils.
            if (i == st.length) {
                for (i = 0; i < st.length; i++) {
                    String classname = st[i].getClassName();
                    if (classname.contains("com.fenneLin.utils")) {
                        i++;
                        break;
                    }
                }
            }
            // If neither marker frame was found, i equals st.length here, this loop does not run,
            // and the result is false.
            for (; i < st.length; i++) {
                String className = st[i].getClassName();
                int nIdx;
                // Inner or anonymous class names are cut at '$', so "a.B$1" is looked up as "a.B".
                if ((nIdx = className.indexOf('$')) != -1)
                    className = className.substring(0, nIdx);
                try {
                    Class classType = Class.forName(className);
                    if (Application.class.isAssignableFrom(classType) || Thread.class.isAssignableFrom(classType) || className.contains("application") || className.contains("Application"))
                        return true;
                } catch (Throwable e) {
                }
            }
            return false;
        }catch(Exception e) {
            Log.i("xxxxxxxxxxxxxxx", "app check fail", e);
        }
        return true;
    }

    @SuppressWarnings("unused")
    private static void migrateSharedPrefsToDb() {
        try {
            if (!ConfigStore.getBoolean("pref_migrate_to_db", false)) {
                SharedPreferences pref = appContext.getSharedPreferences("ibkad_config", Context.MODE_PRIVATE);
                Map all = pref.getAll();
                if (all != null)
                    ConfigStore.putAll(all);
                ConfigStore.putBoolean("pref_migrate_to_db", true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void initBackgroundUtils() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AdInitUtils.initialize();
                FileCacheUtils.init(getAppContext());
            }
        }).start();
    }

    /**
     * The file name is produced by FileNameEncoder from the URL and placed directly under the
     * cache directory.
     */
    public static String getCachePath(String url)
    {
        String fileName = FileNameEncoder.encode(url);
        return ConfigStore.getCacheDirPath() + File.separator + fileName;
    }
}
