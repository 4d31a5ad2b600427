/*
 * Listener that receives a Bean-wrapped Task, a Bean-wrapped Integer count, or a Throwable.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.Task;
import com.melvitix.tools.bean.Bean;

public interface TaskCallback {

    void onTaskLoaded(Bean<Task> bean);

    void onCountLoaded(Bean<Integer> bean);

    void onError2(Throwable t);

}
