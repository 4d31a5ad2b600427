/*
 * Reader click handler for removing ads. After recording the click, it opens VipActivity with a
 * Bundle that marks the source as "removeAd" and carries the current comic id.
 */
package app.comic.account;

import android.os.Bundle;
import android.view.View;

import app.track.ClickTracker;
import app.util.ActivityStack;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.dravevel.comic.mvvm.view.activity.VipActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RemoveAdClickListener implements View.OnClickListener {
    public final ComicReadActivityV2 activity;

    public RemoveAdClickListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.trackClick(view);
        this.activity.getActivity();
        Map hashMap = new HashMap();
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
        hashMap.put("time", format);
        String comicId = this.activity.comicId;
        // The extras are read by exact key, so "form" and "comicId" must match what the VIP screen
        // reads. A null comicId is stored as a null extra rather than being left out.
        Bundle bundle = new Bundle();
        bundle.putString("form", "removeAd");
        bundle.putString("comicId", comicId);
        ActivityStack.startActivity(VipActivity.class, bundle);
    }
}
