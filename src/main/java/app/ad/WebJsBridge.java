/*
 * Exposes navigation actions to web page scripts through @JavascriptInterface methods that all
 * delegate to ActivityStack. finish closes the last activity in ActivityStack.activities.
 * skipActivity opens a screen chosen by a numeric code and passes its string arguments in a
 * Bundle. skipCustomerService opens the chat screen.
 */
package app.ad;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.dravevel.comic.mvvm.view.activity.ComicDetailsActivity;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.dravevel.comic.mvvm.view.activity.ServiceChatActivity;
import com.dravevel.comic.mvvm.view.activity.VipActivity;
import com.dravevel.comic.mvvm.view.activity.WalletActivity;

import java.util.List;

import app.util.ActivityStack;

public final class WebJsBridge {
    // Closes the top-most activity
    @JavascriptInterface
    public final void finish() {
        ActivityStack.instance.getClass();
        // The size check stops an empty stack from reaching list.get(-1), which would throw.
        if (ActivityStack.activities.size() > 0) {
            List<Activity> list = ActivityStack.activities;
            Activity activity = list.get(list.size() - 1);
            activity.finish();
        }
    }

    /**
     * Code 1 opens ComicDetailsActivity with s1 as "id". Code 2 opens ComicReadActivityV2 with s1
     * as "comicId" and s2 as "chapterId". Code 3 opens WalletActivity and code 4 opens
     * VipActivity, both ignoring s1 and s2. Any other code does nothing.
     */
    @JavascriptInterface
    public final void skipActivity(int i, String s1, String s2) {
        Bundle bundle;
        int i1;
        if (i == 1) {
                bundle = new Bundle();
                bundle.putString("id", s1);
                ActivityStack.instance.startActivity(ComicDetailsActivity.class, bundle);
                return;
        }
        i1 = 2;
        if (i == i1) {
            bundle = new Bundle();
            bundle.putString("comicId", s1);
            bundle.putString("chapterId", s2);
            ActivityStack.instance.startActivity(ComicReadActivityV2.class, bundle);
            return;
        }
        i1 = 3;
        if (i == i1) {
            ActivityStack.instance.startActivity(WalletActivity.class);
            return;
        }
        if (i == 4) {
                ActivityStack.instance.startActivity(VipActivity.class);
        }
    }

    @JavascriptInterface
    public final void skipCustomerService() {
        ActivityStack.instance.startActivity(ServiceChatActivity.class);
    }
}
