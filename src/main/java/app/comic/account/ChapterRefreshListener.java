/*
 * Turns pull-to-refresh and load-more gestures on the reading screen into chapter navigation. A
 * pull down asks the chapter catalogue view for the previous chapter and a pull up asks it for the
 * next one, then access is checked through ComicReadActivityV2.checkChapterAccess with direction
 * -1 or 1. When access is allowed and both the work id and the chapter id are present, the read
 * view model is told to switch chapters. When there is no neighbouring chapter, a toast says the
 * reader is already at the top or at the last chapter.
 */
package app.comic.account;

import android.app.Activity;

import app.ad.StringDecoder;
import app.ad.ToastUtils;
import app.ads.dialog.ChapterCatalogView;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.ChapterList;
import com.dravevel.comic.mvvm.view.activity.ComicReadActivityV2;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

public final class ChapterRefreshListener implements SpringLayout.OnRefreshLoadMoreListener {

    public final ComicReadActivityV2 activity;

    public ChapterRefreshListener(ComicReadActivityV2 comicReadActivityV2) {
        this.activity = comicReadActivityV2;
    }

    @Override
    public void onRefresh() {
        ChapterList chapterB;
        ChapterCatalogView chapterCatalogView = activity.chapterNavigator;
        if (chapterCatalogView != null) {
            chapterB = chapterCatalogView.previousChapter();
        } else {
            // A missing catalogue view is handled the same way as having no previous chapter, so
            // the reader gets the top-of-list toast.
            chapterB = null;
        }
        if (chapterB != null) {
            boolean result;
            result = ComicReadActivityV2.checkChapterAccess(activity, chapterB, -1);
            // When checkChapterAccess returns false this listener does nothing further.
            if (result) {
                String workId = chapterB.getWork_id();
                // A null work id or chapter id leaves the reader on the current chapter without
                // any toast.
                if (workId != null) {
                    String chapterId = chapterB.getChapter_id();
                    if (chapterId != null) {
                        ComicReadActivityV2.getReadViewModel(activity).onTagChanged(workId, chapterId);
                    }
                }
            }
        } else {
            Activity context = activity.getActivity();
            String text = activity.getString(R.string.top);
            ToastUtils.show(context,
                    text != null ? StringDecoder.decodeWithSalt(text, "") : "");
        }
    }

    @Override
    public void onLoadMore() {
        ChapterList chapterB;
        ChapterCatalogView chapterCatalogView = activity.chapterNavigator;
        if (chapterCatalogView != null) {
            chapterB = chapterCatalogView.nextChapter();
        } else {
            chapterB = null;
        }
        if (chapterB != null) {
            boolean result;
            result = ComicReadActivityV2.checkChapterAccess(activity, chapterB, 1);
            if (result) {
                String workId = chapterB.getWork_id();
                if (workId != null) {
                    String chapterId = chapterB.getChapter_id();
                    if (chapterId != null) {
                        // Load-more calls onNameChanged where refresh calls onTagChanged; both
                        // receive the same work id and chapter id pair.
                        ComicReadActivityV2.getReadViewModel(activity).onNameChanged(workId, chapterId);
                    }
                }
            }
        } else {
            Activity context = activity.getActivity();
            String text = activity.getString(R.string.already_the_last_chapter);
            ToastUtils.show(context,
                    text != null ? StringDecoder.decodeWithSalt(text, "") : "");
        }
    }
}
