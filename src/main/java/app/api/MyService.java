/*
 * Implements the user-area callback interface by forwarding each call to a MyApi proxy made once
 * in the constructor. The UserApi named here is the imported app.callback.UserApi. A single-type
 * import takes precedence over a same-named type in app.api, so this is not the UserApi that
 * UserAccountService proxies.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import app.callback.UserApi;
import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class MyService extends BaseModel implements UserApi {

    public final MyApi myApi;

    public MyService() {
        MyApi api = RetrofitHolder.retrofit.create(MyApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "BaseApplication.getRetro\u2026te(ApiUrl.My::class.java)");
        myApi = api;
    }

    /**
     * isDouble is sent as the welfare field of the sign-in call.
     */
    @Override
    public Observable<Bean<SignIn>> fetchSignIn(String isDouble) {
        Intrinsics.checkNotNullParameter(isDouble, "isDouble");
        return myApi.signIn(isDouble);
    }

    @Override
    public Observable<Bean<MyInfo>> fetchMyInfo() {
        return myApi.getMyInfo();
    }

    /**
     * The message given to the null check is auto_buy, not the parameter name, so a failure
     * reports that name.
     */
    @Override
    public Observable<Bean<Object>> postAction(String autoBuy) {
        Intrinsics.checkNotNullParameter(autoBuy, "auto_buy");
        return myApi.setAutoBuy(autoBuy);
    }

    @Override
    public Observable<Bean<FinishTaskBean>> fetchFinishTask(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        return myApi.finishTask(taskId);

    }

    @Override
    public Observable<Bean<Task>> fetchTasks() {
        return myApi.getTaskList();
    }

    @Override
    public Observable<Bean<SignIn>> fetchSignInStatus() {
        return myApi.getSignDetail();
    }

    @Override
    public Observable<Bean<Object>> submitPair(String content, String email) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(email, "email");
        return myApi.sendFeedback(content, email);
    }


    /**
     * taskId and isDouble become the taskId and welfare fields. The null-check message for taskId
     * reads task_id.
     */
    @Override
    public Observable<Bean<Integer>> fetchCount(String taskId, String isDouble) {
        Intrinsics.checkNotNullParameter(taskId, "task_id");
        Intrinsics.checkNotNullParameter(isDouble, "isDouble");
        return myApi.addTaskGold(taskId, isDouble);
    }

    /**
     * Forwards to the logout endpoint, which takes no fields.
     */
    @Override
    public Observable<Bean<Object>> fetchPing() {
        return myApi.logout();
    }
}
