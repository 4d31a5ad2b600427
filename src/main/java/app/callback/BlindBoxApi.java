/*
 * Declares two RxJava calls, each emitting a Bean: a draw request by box id, user, sign, version
 * and count, and a BlindBoxBean lookup by id.
 */
package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.BlindBoxBean;
import com.melvitix.tools.bean.Bean;

public interface BlindBoxApi {
    Observable<Bean<Object>> drawBlindBox(int boxId, String userId, String sign, String version, int count);

    Observable<Bean<BlindBoxBean>> fetchBlindBoxInfo(int id);
}
