package com.dravevel.comic.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import androidx.fragment.app.FragmentActivity;

import com.dravevel.comic.ServerTestBase;
import com.dravevel.comic.mvvm.model.bean.Config;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.model.bean.Comic;
import com.melvitix.tools.bean.Bean;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ad.store.AdStore;
import app.callback.ComicCallback;
import app.callback.ConfigCallback;
import app.callback.DeleteCallback;
import app.callback.UserCallback;
import app.ui.base.ViewModelHelper;
import app.viewmodel.ComicViewModel;
import app.viewmodel.ConfigLoader;
import app.viewmodel.LoginPresenter;
import app.viewmodel.LoginSmsViewModel;

/** The ViewModels and services against the replacement server, each family through its real callback. */
public class ModelLayerTest extends ServerTestBase {

    /**
     * One activity implements every callback family, so a single host serves each ViewModel. Each
     * field keeps only the latest bean, and errors from both error callbacks land in one field.
     */
    public static class Host extends FragmentActivity
            implements ConfigCallback, ComicCallback, DeleteCallback, UserCallback {
        Bean<Config> config;
        Bean<Comic> comic;
        Bean<String> chapters;
        Bean<Object> sms;
        Bean<UserInfo> user;
        Throwable error;

        @Override public void onConfig(Bean<Config> bean) { config = bean; }
        @Override public void onComic(Bean<Comic> bean) { comic = bean; }
        @Override public void onString(Bean<String> bean) { chapters = bean; }
        @Override public void onSuccess2(Bean<Object> bean) { sms = bean; }
        @Override public void onUserInfo(Bean<UserInfo> bean) { user = bean; }
        @Override public void onError2(Throwable t) { error = t; }
        @Override public void onError(Throwable t) { error = t; }
    }

    private static Host host() {
        return Robolectric.buildActivity(Host.class).setup().get();
    }

    @Test
    public void configArrives() {
        Host h = host();
        ConfigLoader vm = ViewModelHelper.getViewModel(h, ConfigLoader.class);
        vm.onComplete();
        // The wait ends on either outcome, so a failed request is reported by the next assert
        // rather than by a timeout.
        await(() -> h.config != null || h.error != null);
        assertNull(h.error);
        assertEquals(200, h.config.getCode());
        assertNotNull(h.config.getData());
    }

    @Test
    public void comicDetailAndChapterList() {
        Host h = host();
        ComicViewModel vm = ViewModelHelper.getViewModel(h, ComicViewModel.class);
        // Both requests for comic 101 are in flight together; the wait below needs both results or
        // an error.
        vm.onWarning("101");
        vm.onMessage("101");
        await(() -> (h.comic != null && h.chapters != null) || h.error != null);
        assertNull(h.error);
        assertEquals("101", String.valueOf(h.comic.getData().getId()));
        // The chapter list arrives Base64-encoded. Decoded, it is a JSON array that must include
        // chapter 1011.
        String list = new String(Base64.decode(h.chapters.getData(), Base64.DEFAULT));
        assertTrue(list, list.startsWith("[") && list.contains("1011"));
    }

    @Test
    public void smsLoginStoresTheUserAndAWrongCodeFails() {
        // Clears any user left by an earlier test, so the null check after the wrong code proves
        // that login stored nothing.
        AdStore.userInfo = null;
        Host h = host();
        String mobile = "13800000001";
        ViewModelHelper.<LoginSmsViewModel>getViewModel(h, LoginSmsViewModel.class).onIndexedItem(mobile, 4);
        await(() -> h.sms != null || h.error != null);
        assertEquals(200, h.sms.getCode());

        LoginPresenter login = ViewModelHelper.getViewModel(h, LoginPresenter.class);
        // Sends whichever of the two codes the server did not issue, so this attempt is wrong even
        // when the real code is 000000.
        login.onUpdate(mobile, "000000".equals(server.smsCode(mobile)) ? "111111" : "000000");
        await(() -> h.error != null);
        assertNull(AdStore.userInfo);

        // Reset, or the wait below would end at once on the earlier failure.
        h.error = null;
        login.onUpdate(mobile, server.smsCode(mobile));
        await(() -> h.user != null || h.error != null);
        assertNull(h.error);
        assertEquals(mobile, AdStore.userInfo.getMobile());
        assertTrue(AdStore.accessToken != null && !AdStore.accessToken.isEmpty());
    }
}
