package com.dravevel.comic.shelf;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravevel.comic.app.App;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.melvitix.tools.bean.Bean;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import app.ad.store.AdStore;
import app.callback.UserCallback;
import app.callback.UserInfoCallback2;
import app.viewmodel.UserInfoViewModel;
import app.ui.base.ViewModelHelper;
import app.viewmodel.LoginPresenter;

/** Logged out at the start of each test; a password login through the app's LoginPresenter; a page hosted in an activity. */
@Config(application = App.class)
public abstract class ShelfTestBase extends com.dravevel.comic.ServerTestBase {
    /**
     * AdStore state is static, so a login from an earlier test would otherwise carry over.
     */
    @Before
    public void loggedOut() {
        AdStore.userInfo = null;
        AdStore.token = "";
        AdStore.accessToken = null;
    }

    /** The screen that hosts a page (and hears the login answer). */
    public static class Host extends FragmentActivity implements UserCallback, UserInfoCallback2 {
        @Override
        public void onUserInfo(Bean<UserInfo> bean) {
        }

        @Override
        public void onError(Throwable t) {
        }

        @Override
        public void onError2(Throwable t) {
        }
    }

    /**
     * Each call builds a new activity.
     */
    static FragmentActivity host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    static void login(String mobile, String password) {
        LoginPresenter presenter = ViewModelHelper.getViewModel(host(), LoginPresenter.class);
        presenter.onRename(mobile, password);
        // A refused login leaves AdStore.userInfo null, so this wait does not end in success.
        await(() -> AdStore.userInfo != null);
    }

    /** A new tourist account (the app's device login with a device id the backend has not seen). */
    static void tourist() {
        // nanoTime gives a device id not used before, so each call makes a new account.
        tourist("shelf-" + System.nanoTime());
    }

    static void tourist(String deviceId) {
        // Cleared first so the wait ends on this login's answer, not on the previous user's info.
        AdStore.userInfo = null;
        UserInfoViewModel model = ViewModelHelper.getViewModel(host(), UserInfoViewModel.class);
        model.onNote(deviceId);
        await(() -> AdStore.userInfo != null);
    }

    static <F extends Fragment> F show(F fragment) {
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Lets the app's requests come back when no state change marks the end (a refused request). */
    static void settle() {
        // A fixed 1500 ms pause.
        long end = System.currentTimeMillis() + 1500;
        await(() -> System.currentTimeMillis() > end);
    }
}
