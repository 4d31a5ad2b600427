/*
 * Exposes one RxJava Observable call that returns a Bean-wrapped AD list for a position string.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

import io.reactivex.Observable;

public interface AdApi {

    Observable<Bean<List<AD>>> fetchAds(String position);

}
