/*
 * Two-method listener that receives either a Bean-wrapped AD list or a Throwable.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.AD;
import com.melvitix.tools.bean.Bean;

import java.util.List;

public interface AdCallback {

    void onError2(Throwable t);

    void onAds(Bean<List<AD>> bean);

}
