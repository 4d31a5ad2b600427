/*
 * Receives Bean-wrapped chapter results: separate hooks for loaded, next and previous
 * ChapterDetails, a plain Object result and an Integer count, with failures through onError2.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.ChapterDetails;
import com.melvitix.tools.bean.Bean;

public interface ChapterCallback {
    void onChapterLoaded(Bean<ChapterDetails> bean);

    void onChapterNext(Bean<ChapterDetails> bean);

    void onChapterPrev(Bean<ChapterDetails> bean);

    void onChapterResult(Bean<Object> bean);

    void onCountLoaded(Bean<Integer> bean);

    void onError2(Throwable e);
}
