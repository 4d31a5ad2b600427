// Stand-in for the ShanYan one-key login SDK (not on any registry): its sign-in page. The stand-in never opens it;
// current holds the open page, if any, so the app can close it.
package com.chuanglan.shanyan_sdk.view;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public class ShanYanOneKeyActivity extends Activity {
    public static WeakReference<ShanYanOneKeyActivity> current;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = new WeakReference<>(this);
    }
}
