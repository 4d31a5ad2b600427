/*
 * Turns touch gestures on the reader's comic list into reader actions. A tap hides one bar when
 * the reader has its chapter-list or ad flag set. Otherwise the tap's height on screen picks one
 * of three actions: scroll up, toggle the reading controls, or scroll down. A long vertical drag
 * hides every control and sends a ReadPageClick report on the first such drag only. A fast fling
 * hides the controls as well. All state lives on the reader activity: scrollOffset gates the
 * report and followPromptEnabled is set after each scroll.
 */
package app.comic.account;

import android.view.MotionEvent;

import app.ad.store.AdStore;
import app.report.ReportClient;
import app.util.JsonUtil;
import com.dravevel.comic.mvvm.model.bean.UserInfo;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.dravevel.comic.mvvm.view.widget.ComicReadRecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ComicReadGestureListener implements ComicReadRecyclerView.GestureCallback {
    public final ComicReadActivityV2 activity;

    public ComicReadGestureListener(ComicReadActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void onTap(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ComicReadActivityV2 comicReadActivityV2 = this.activity;
        // The checks run in order, so the chapter-list state wins over the ad state, and tap
        // position matters only when neither is set.
        if (comicReadActivityV2.hasChapterList) {
            ComicReadActivityV2.hideBottomBar(comicReadActivityV2);
        } else if (comicReadActivityV2.adEnabled) {
            ComicReadActivityV2.hideTopBar(comicReadActivityV2);
        } else {
            // Top third scrolls up, middle third toggles the bars, bottom third scrolls down.
            float y = event.getY();
            AdStore adStore = AdStore.instance;
            // The screen height is split in thirds: 1800 gives f = 600.
            float f = ((float) AdStore.screenHeight) / 3.0f;
            if (y < f) {
                // dy is -2f, so with f = 600 the list scrolls 1200 pixels back up.
                ComicReadActivityV2.getBinding(this.activity).comicList.smoothScrollBy(0, (int) (f * -2.0f));
                this.activity.followPromptEnabled = true;
            } else if (y < 2 * f) {
                ComicReadActivityV2 readActivity = this.activity;
                if (readActivity.barsVisible) {
                    readActivity.hideReadControls();
                } else {
                    readActivity.showBars();
                }
            } else {
                // The same distance the other way: +1200 pixels on an 1800-pixel screen.
                ComicReadActivityV2.getBinding(this.activity).comicList.smoothScrollBy(0, (int) (f * ((float) 2)));
                this.activity.followPromptEnabled = true;
            }
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float f, float f2) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Only drags whose vertical travel from the first touch exceeds 200 pixels count; from 150
        // to 400 is 250, which passes. Each later callback past the threshold hides the controls
        // again.
        if (((float) Math.abs(e2.getY() - e1.getY())) > 200.0f) {
            int i = this.activity.scrollOffset;
            // The report goes out only while scrollOffset is 0, and the counter then becomes 1.
            // Later drags on the same reader skip the report unless the counter is reset.
            if (i == 0) {
                this.activity.scrollOffset = i + 1;
                String comicId = this.activity.comicId;
                Intrinsics.checkNotNullParameter("readScroll", "attr");
                Map linkedHashMap = new LinkedHashMap();
                linkedHashMap.put("readScroll", comicId);
                AdStore adStore = AdStore.instance;
                UserInfo userInfo = AdStore.userInfo;
                // When AdStore holds no user info, the ternary yields a null Integer and
                // String.valueOf turns it into the text "null".
                linkedHashMap.put("userVip", String.valueOf(userInfo != null ? Integer.valueOf(userInfo.getIsvip()) : null));
                JSONObject jSONObject = new JSONObject(linkedHashMap);
                JsonUtil.toJson(jSONObject);
                ReportClient.report("ReadPageClick", jSONObject, 0);
            }
            this.activity.hideReadControls();
            ComicReadActivityV2.hideBottomBar(this.activity);
            ComicReadActivityV2.hideTopBar(this.activity);
            this.activity.followPromptEnabled = true;
        }
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float f, float f2) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        // Only the second velocity value is tested, by magnitude, against 2000. Unlike a drag, a
        // fling sets no flag and sends no report.
        if (((float) Math.abs(f2)) > 2000.0f) {
            this.activity.hideReadControls();
            ComicReadActivityV2.hideBottomBar(this.activity);
            ComicReadActivityV2.hideTopBar(this.activity);
        }
    }
}
