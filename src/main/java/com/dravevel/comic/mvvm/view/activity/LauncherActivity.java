/*
 * Runs the startup screen: it starts the config load through the ConfigLoader view model, reports
 * a page show, trims the stored comic history, removes two dynamic launcher shortcuts and loads a
 * launcher ad. Moving on to SplashRotationActivity waits for two flags, configFetched and
 * splashFinished. navigateToSplashIfReady starts that activity only once both flags are true.
 * onConfig and onError2 both set configFetched, so a failed config load still lets startup
 * continue. A good config is stored both in the "config" preferences and in AdStore.appConfig.
 */
package com.dravevel.comic.mvvm.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.view.KeyEvent;

import com.dravevel.comic.mvvm.model.bean.Config;
import com.dravevel.comic.mvvm.model.bean.dto.DaoSession;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistory;
import com.dravevel.comic.mvvm.model.bean.dto.DtoComicHistoryDao;
import com.melvitix.tools.bean.Bean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import app.base.core.activity.BaseLauncherActivity;
import app.ui.base.ViewModelHelper;
import app.viewmodel.ConfigLoader;
import app.comic.account.LauncherAdListener;
import app.ad.AdLoader;
import app.ad.StatsReporter;
import app.callback.CompletionCallback;
import app.callback.ConfigCallback;
import app.util.JsonUtil;
import app.util.ActivityStack;
import app.ad.store.AdStore;
import app.data.db.DaoHolder;

public final class LauncherActivity extends BaseLauncherActivity implements ConfigCallback {

    /**
     * True once a config reply or error has arrived, whatever its result.
     */
    public boolean configFetched;
    public CompletionCallback configViewModel;
    /**
     * Not set within this class; whatever sets it must call navigateToSplashIfReady for the switch
     * to happen.
     */
    public boolean splashFinished;

    @Override
    public void initData() {
        CompletionCallback completionCallback = (CompletionCallback) ViewModelHelper.getViewModel(this, ConfigLoader.class);
        this.configViewModel = completionCallback;
        if (completionCallback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("configViewModel");
            completionCallback = null;
        }
        // onComplete is called on the freshly fetched view model; if ViewModelHelper returned
        // null, the throw above stops initData.
        completionCallback.onComplete();
        StatsReporter.reportPageShow("launcherShow");
        List arrayList = null;
        try {
            DaoSession daoSession = DaoHolder.daoSession;
            Intrinsics.checkNotNull(daoSession);
            // Selects history rows whose Uid is the current AdStore.token or empty, newest
            // UpdateTime first. Any failure here, including a null DaoSession, leaves the list
            // null and skips trimming.
            QueryBuilder queryBuilder = daoSession.getDtoComicHistoryDao().queryBuilder();
            Property uid = DtoComicHistoryDao.Properties.Uid;
            AdStore adStore = AdStore.instance;
            WhereCondition tokenCondition = uid.eq(AdStore.token);
            WhereCondition emptyCondition = uid.eq("");
            queryBuilder.where(queryBuilder.or(tokenCondition, emptyCondition, new WhereCondition[0]));
            queryBuilder.orderDesc(DtoComicHistoryDao.Properties.UpdateTime);
            arrayList = queryBuilder.build().list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // delete the history entries past the first 200
        if (arrayList != null && arrayList.size() > 200) {
            ArrayList arrayList2 = new ArrayList();
            // Walks from the oldest end down to index 200: with 250 rows it collects the ids at
            // indices 249 to 200, 50 in all, and keeps rows 0 to 199.
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                if (size < 200) {
                    break;
                }
                arrayList2.add(((DtoComicHistory) arrayList.get(size)).getId());
            }
            if (arrayList2.size() > 0) {
                DtoComicHistoryDao dtoComicHistoryDao2 = null;
                DaoSession daoSession2 = DaoHolder.daoSession;
                if (daoSession2 != null) {
                    dtoComicHistoryDao2 = daoSession2.getDtoComicHistoryDao();
                }
                Intrinsics.checkNotNullParameter(arrayList2, "ids");
                try {
                    // With no DaoSession the null check throws and is caught, so nothing is
                    // deleted; otherwise deleteByKeyInTx removes all the ids in one transaction.
                    Intrinsics.checkNotNull(dtoComicHistoryDao2);
                    dtoComicHistoryDao2.deleteByKeyInTx(arrayList2);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        // ShortcutManager exists only from API 25.
        if (Build.VERSION.SDK_INT >= 25) {
            Intrinsics.checkNotNullParameter(this, "activity");
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
            Intrinsics.checkNotNullExpressionValue(shortcutManager, "systemService");
            List<ShortcutInfo> dynamicShortcuts = shortcutManager.getDynamicShortcuts();
            // disable and remove the dynamic shortcuts with the ids "1" and "2"
            ArrayList<String> arrayList3 = new ArrayList<>();
            for (ShortcutInfo info : dynamicShortcuts) {
                Intrinsics.checkNotNullExpressionValue(info, "info");
                if (!Intrinsics.areEqual(info.getId(), "1") && !Intrinsics.areEqual(info.getId(), "2")) {
                    continue;
                }
                String id = info.getId();
                Intrinsics.checkNotNullExpressionValue(id, "info.id");
                arrayList3.add(id);
            }
            // Both calls get the same list, which is empty when neither shortcut exists.
            shortcutManager.disableShortcuts(arrayList3);
            shortcutManager.removeDynamicShortcuts(arrayList3);
        }
        AdLoader.loadLauncherAd(this, new LauncherAdListener(this));
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(keyEvent, "event");
        // Key code 4 is KEYCODE_BACK. Its first press returns true and is consumed, so it does not
        // leave this screen; repeats from a held key and all other keys go to the superclass.
        return i == 4 && keyEvent.getRepeatCount() == 0 || super.onKeyDown(i, keyEvent);
    }

    @Override
    public void onError2(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // An error counts as a finished fetch, so startup is not blocked on the config.
        this.configFetched = true;
        navigateToSplashIfReady();
    }

    @Override
    public void onConfig(Bean<Config> bean) {
        Intrinsics.checkNotNullParameter(bean, "bean");
        this.configFetched = true;
        // A reply without code 200 or without data marks the fetch as done and moves on without
        // saving a config.
        if (bean.getCode() == 200 && bean.getData() != null) {
            Config data = bean.getData();
            Intrinsics.checkNotNull(data);
            Context activity = getActivity();
            Intrinsics.checkNotNullParameter(activity, "context");
            Intrinsics.checkNotNullParameter("config", "title");
            // The config is saved as JSON in the private "config" preferences file under the key
            // "config", and apply writes it to disk in the background. If toJson returns null,
            // only the AdStore copy below is updated.
            String json = JsonUtil.toJson(data);
            if (json != null) {
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter("config", "title");
                Intrinsics.checkNotNullParameter(json, "content");
                SharedPreferences.Editor editorEdit = activity.getSharedPreferences("config", 0).edit();
                editorEdit.putString("config", json);
                editorEdit.apply();
            }
            AdStore adStore = AdStore.instance;
            Intrinsics.checkNotNullParameter(data, "<set-?>");
            AdStore.appConfig = data;
        }
        navigateToSplashIfReady();
    }

    public final void navigateToSplashIfReady() {
        // Called after each configFetched change; with only one flag true it does nothing, and the
        // flag that becomes true later must lead to another call to start SplashRotationActivity
        // and finish this screen.
        if (this.splashFinished && this.configFetched) {
            ActivityStack.startActivity(SplashRotationActivity.class);
            finish();
        }
    }
}
