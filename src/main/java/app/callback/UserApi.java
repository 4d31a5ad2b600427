package app.callback;

import io.reactivex.Observable;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

/**
 * Declares user activity calls as RxJava Observables that each emit a Bean: an Integer count, a
 * finished task, MyInfo, sign-in state, the task list, and Object results for ping, posting an
 * action and submitting a pair.
 */
public interface UserApi {
    Observable<Bean<Integer>> fetchCount(String cityId, String start);

    Observable<Bean<FinishTaskBean>> fetchFinishTask(String taskId);

    Observable<Bean<MyInfo>> fetchMyInfo();

    Observable<Bean<Object>> fetchPing();

    Observable<Bean<SignIn>> fetchSignIn(String userId);

    Observable<Bean<SignIn>> fetchSignInStatus();

    Observable<Bean<Task>> fetchTasks();

    Observable<Bean<Object>> postAction(String cityId);

    Observable<Bean<Object>> submitPair(String phone, String txt);
}
