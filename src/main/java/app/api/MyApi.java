/*
 * Declares the user-area endpoints: profile, auto-buy, logout, sign-in, tasks, feedback and task
 * gold. Calls that carry fields are form-encoded; the others take no parameters at all.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import io.reactivex.Observable;

/**
 * Retrofit endpoints for the "my" section. Each returns a Observable wrapping the server's Bean
 * envelope.
 */
public interface MyApi {

    @POST("my/home")
    Observable<Bean<MyInfo>> getMyInfo();

    /**
     * The flag is sent as a string field, so the caller chooses its textual form.
     */
    @FormUrlEncoded
    @POST("my/auto_buy")
    Observable<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);
    /**
     * Carries no fields and returns an untyped Object payload.
     */
    @POST("logout")
    Observable<Bean<Object>> logout();

    /**
     * welfare is a string field, and addTaskGold sends a field with the same name.
     */
    @POST("my/sign")
    @FormUrlEncoded
    Observable<Bean<SignIn>> signIn(@Field("welfare") String welfare);

    //完成任务
    @POST("task/finishTask")
    @FormUrlEncoded
    Observable<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    /**
     * 获取任务列表
     */
    @POST("task/list")
    Observable<Bean<Task>> getTaskList();

    /**
     * 获取签到状态
     */
    @POST("my/sign_detail")
    Observable<Bean<SignIn>> getSignDetail();



    /**
     * 反馈
     */
    @POST("about/feedback")
    @FormUrlEncoded
    Observable<Bean<Object>> sendFeedback(@Field("content") String content, @Field("email") String email);


    /**
     * 领域任务对应的金币
     *
     * @param taskId  任务id
     * @param welfare 是否领取 双倍奖励的金币
     */
    @POST("task/addGold")
    @FormUrlEncoded
    Observable<Bean<Integer>> addTaskGold(@Field("taskId") String taskId,
                                     @Field("welfare") String welfare);
}
