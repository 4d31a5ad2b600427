/*
 * Records the click through ClickTracker and then starts VipActivity through ActivityStack, using
 * the host adapter only to call getContext().
 */
package app.adapter;

import android.view.View;

import app.track.ClickTracker;
import app.util.ActivityStack;

import com.dravevel.comic.mvvm.view.activity.VipActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class VipClickListener implements View.OnClickListener {
    public final ComicImageAdapter host;

    public VipClickListener(ComicImageAdapter comicImageAdapter) {
        this.host = comicImageAdapter;
    }

    @Override
    public final void onClick(View view) {
        ClickTracker.track(view);
        this.host.getContext();
        Map map = new HashMap();
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
        Intrinsics.checkNotNullExpressionValue(format, "formatter.format(curDate)");
        map.put("time", format);
        ActivityStack.startActivity(VipActivity.class);
    }
}
