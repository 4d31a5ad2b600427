package com.dravevel.comic.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.view.activity.SetUpActivity;
import com.dravevel.comic.mvvm.view.activity.SetUpEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.ad.store.AdStore;
import app.util.PermissionUtil;
import app.ui.binding2.SettingItemBinding;

/** Settings and profile: edit the profile, upload an avatar, auto-buy, clear the cache, log out. */
public class SetUpTest extends LoginTestBase {
    @Test
    public void editsProfile() {
        smsUser("13900000021");
        SetUpEditActivity page = open(SetUpEditActivity.class, null);
        SetUpEditActivity.getBinding(page).etNickName.setText("Reader21");
        SetUpEditActivity.getBinding(page).etSign.setText("likes comics");
        SetUpEditActivity.getBinding(page).tvSex.performClick();
        // The sex choice is a dialog, and tv_girl is stored as 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_girl).performClick();
        SetUpEditActivity.getBinding(page).tvSave.performClick();
        await(page::isFinishing);
        // Calling onClear on this view model is what brings the saved profile back into
        // AdStore.userInfo.
        open(SetUpActivity.class, null).userRefreshViewModel.onClear();
        await(() -> "Reader21".equals(AdStore.userInfo.getUsername()));
        assertEquals(2, AdStore.userInfo.getSex());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void uploadsAvatar() throws Exception {
        smsUser("13900000024");
        SetUpEditActivity page = open(SetUpEditActivity.class, null);
        File picked = new File(page.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Granting these up front lets the picker open without a permission request.
        shadowOf(page.getApplication()).grantPermissions(PermissionUtil.cameraStoragePermissions);
        SetUpEditActivity.getBinding(page).avatar.performClick();
        page.imagePicker.dialog.contentView.findViewById(R.id.tv_select).performClick();
        // The picker was started for a result, and the file URI is handed back as if the user had
        // picked it.
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        String id = AdStore.userInfo.getId();
        // The upload is done once the user's thumb points under the server's headpic path.
        await(() -> server.user(id).get("thumb").getAsString().startsWith(server.baseUrl() + "comic/users/headpic/"));
        String thumb = server.user(id).get("thumb").getAsString();
        // The object key is the thumb URL with the base URL removed.
        byte[] stored = server.object(thumb.substring(server.baseUrl().length()));
        assertNotNull(stored);
        // The bytes served at the URL must equal the bytes stored.
        try (InputStream in = new URL(thumb).openStream()) {
            assertArrayEquals(stored, in.readAllBytes());
        }
    }

    @Test
    public void togglesAutoBuy() {
        smsUser("13900000022");
        SetUpActivity page = open(SetUpActivity.class, null);
        ((SettingItemBinding) page.getBinding()).switchToggle.setChecked(true);
        // The toggle sends the setting, and the stored user's auto_buy becomes 1.
        await(() -> AdStore.userInfo.getAuto_buy() == 1);
    }

    @Test
    public void clearsCache() {
        login("13800000001", "pass1234");
        SetUpActivity page = open(SetUpActivity.class, null);
        // commit() writes at once, so the history exists before the cache is cleared.
        page.getSharedPreferences("search_history", Context.MODE_PRIVATE).edit().putString("search_history", "one,two").commit();
        ((SettingItemBinding) page.getBinding()).layoutC.performClick();
        confirmDialog();
        assertNull(page.getSharedPreferences("search_history", Context.MODE_PRIVATE).getString("search_history", null));
        // After clearing, the cache size reads "0.0KB".
        assertEquals("0.0KB", ((SettingItemBinding) page.getBinding()).textA.getText().toString());
    }

    @Test
    public void logsOut() {
        smsUser("13900000023");
        SetUpActivity page = open(SetUpActivity.class, null);
        ((SettingItemBinding) page.getBinding()).textB.performClick();
        confirmDialog();
        await(page::isFinishing);
        // Logging out clears AdStore.userInfo.
        assertNull(AdStore.userInfo);
    }
}
