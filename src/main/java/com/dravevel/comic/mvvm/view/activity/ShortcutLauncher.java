package com.dravevel.comic.mvvm.view.activity;

import android.content.Intent;

import app.ad.store.AdStore;
import app.base.core.activity.BaseLauncherActivity;
import app.util.ActivityStack;

public final class ShortcutLauncher extends BaseLauncherActivity {
    @Override
    public void initData() {
        Intent intent = this.getIntent();
        // A launch without an intent, or without the "shortcut" extra, is treated as empty.
        String stringExtra = intent != null ? intent.getStringExtra("shortcut") : null;

        boolean isEmpty = stringExtra == null || stringExtra.length() == 0;
        // On empty input nothing happens, and this screen stays open.
        if (!isEmpty) {
            (AdStore.instance).setUa(stringExtra);
            (ActivityStack.instance).startActivity(LauncherActivity.class);
            this.finish();
        }
    }
}
