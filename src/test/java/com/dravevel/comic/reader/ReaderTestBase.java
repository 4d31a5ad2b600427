package com.dravevel.comic.reader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ad.store.AdStore;
import app.callback.UserCallback;
import app.ui.base.ViewModelHelper;
import app.viewmodel.LoginPresenter;

/** Logged out, no chapter cache at the start of each test; screens opened with extras; a password login. */
@Config(application = App.class)
public abstract class ReaderTestBase extends ServerTestBase {
    /**
     * AdStore keeps its state in static fields, so it is reset before each test. Without this, a
     * login or cached chapters from an earlier test would carry into the next one.
     */
    @Before
    public void loggedOut() {
        AdStore.userInfo = null;
        AdStore.token = "";
        AdStore.accessToken = null;
        AdStore.chapterLists = null;
        AdStore.chapterCache.clear();
    }

    /** The screen that hears the login answer. */
    public static class Host extends FragmentActivity implements UserCallback {
        @Override
        public void onUserInfo(Bean<UserInfo> bean) {
        }

        @Override
        public void onError(Throwable t) {
        }
    }

    static void login(String mobile, String password) {
        LoginPresenter presenter = ViewModelHelper.getViewModel(Robolectric.buildActivity(Host.class).setup().get(), LoginPresenter.class);
        presenter.onRename(mobile, password);
        // A refused login leaves AdStore.userInfo null, so this wait does not end in success.
        await(() -> AdStore.userInfo != null);
    }

    /** Opens a screen with string extras given as key, value, key, value... */
    static <T extends Activity> T open(Class<T> cls, String... extras) {
        Bundle bundle = new Bundle();
        // Extras must come in pairs. An odd count makes extras[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < extras.length; i += 2) {
            bundle.putString(extras[i], extras[i + 1]);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(bundle);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets the app's requests come back when no state change marks the end (a refused request). */
    static void settle() {
        // This is a fixed 1500 ms pause that runs through await.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }
}
