/*
 * Declares the reader calls as RxJava Observables. Three of them take a chapter id string and emit
 * Bean<String>, and fetchPageImage emits a Bean<Page> for a page and id.
 */
package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.Page;
import com.melvitix.tools.bean.Bean;

public interface ReaderApi {
    Observable<Bean<String>> fetchChapterKey(String id);

    Observable<Bean<String>> fetchChapterToken(String id);

    Observable<Bean<String>> fetchChapterUrl(String id);

    Observable<Bean<Page>> fetchPageImage(int page, int id);
}
