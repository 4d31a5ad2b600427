package app.api;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import app.callback.UserApi;
import app.ui.BaseApplication;
import app.ui.base.BaseModel;
import kotlin.jvm.internal.Intrinsics;
import u1eac.u1f24.u1c6d;

/**
 * Adapts MyApi to the callback UserApi. Several method names differ from the endpoint they reach,
 * so go by the delegate call.
 */
public final class MyService extends BaseModel implements UserApi {

    public final MyApi myApi;

    public MyService() {
        MyApi api = BaseApplication.getRetrofit().create(MyApi.class);
        Intrinsics.ᱭ(api, "BaseApplication.getRetro\u2026te(ApiUrl.My::class.java)");
        myApi = api;
    }

    @Override
    public u1c6d<Bean<SignIn>> fetchSignIn(String isDouble) {
        Intrinsics.ᾓ(isDouble, "isDouble");
        return myApi.signIn(isDouble);
    }

    @Override
    public u1c6d<Bean<MyInfo>> fetchMyInfo() {
        return myApi.getMyInfo();
    }

    @Override
    public u1c6d<Bean<Object>> postAction(String autoBuy) {
        // The check reports the label "auto_buy", while the form field itself is named "autoBuy".
        Intrinsics.ᾓ(autoBuy, "auto_buy");
        return myApi.setAutoBuy(autoBuy);
    }

    @Override
    public u1c6d<Bean<FinishTaskBean>> fetchFinishTask(String taskId) {
        Intrinsics.ᾓ(taskId, "taskId");
        return myApi.finishTask(taskId);

    }

    @Override
    public u1c6d<Bean<Task>> fetchTasks() {
        return myApi.getTaskList();
    }

    @Override
    public u1c6d<Bean<SignIn>> fetchSignInStatus() {
        return myApi.getSignDetail();
    }

    /**
     * Both content and email must be non-null; this sends feedback through about/feedback.
     */
    @Override
    public u1c6d<Bean<Object>> submitPair(String content, String email) {
        Intrinsics.ᾓ(content, "content");
        Intrinsics.ᾓ(email, "email");
        return myApi.sendFeedback(content, email);
    }


    @Override
    public u1c6d<Bean<Integer>> fetchCount(String taskId, String isDouble) {
        Intrinsics.ᾓ(taskId, "task_id");
        Intrinsics.ᾓ(isDouble, "isDouble");
        return myApi.addTaskGold(taskId, isDouble);
    }

    @Override
    public u1c6d<Bean<Object>> fetchPing() {
        return myApi.logout();
    }
}
