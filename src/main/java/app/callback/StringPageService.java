/*
 * One paged RxJava call, by page and size, that emits a Bean<String>.
 */
package app.callback;

import io.reactivex.Observable;

import com.melvitix.tools.bean.Bean;

public interface StringPageService {
    Observable<Bean<String>> fetchStringPage(int page, int size);
}
