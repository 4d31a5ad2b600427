package app.api;

import com.dravevel.comic.mvvm.model.bean.FinishTaskBean;
import com.dravevel.comic.mvvm.model.bean.SignIn;
import com.dravevel.comic.mvvm.model.bean.Task;
import com.dravevel.comic.mvvm.model.bean.message.MyInfo;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import u1eac.u1f24.u1c6d;

/**
 * Retrofit endpoints for the "my" section. Each returns a u1c6d wrapping the server's Bean
 * envelope.
 */
public interface MyApi {

    @POST("my/home")
    u1c6d<Bean<MyInfo>> getMyInfo();

    /**
     * The autoBuy flag travels as a string form field, not a boolean.
     */
    @FormUrlEncoded
    @POST("my/auto_buy")
    u1c6d<Bean<Object>> setAutoBuy(@Field("autoBuy") String autoBuy);
    @POST("logout")
    u1c6d<Bean<Object>> logout();

    /**
     * The welfare field is sent as given; its allowed values are set by the server.
     */
    @POST("my/sign")
    @FormUrlEncoded
    u1c6d<Bean<SignIn>> signIn(@Field("welfare") String welfare);

    //完成任务
    @POST("task/finishTask")
    @FormUrlEncoded
    u1c6d<Bean<FinishTaskBean>> finishTask(@Field("taskId") String taskId);

    /**
     * 获取任务列表
     */
    @POST("task/list")
    u1c6d<Bean<Task>> getTaskList();

    /**
     * 获取签到状态
     */
    @POST("my/sign_detail")
    u1c6d<Bean<SignIn>> getSignDetail();



    /**
     * 反馈
     */
    @POST("about/feedback")
    @FormUrlEncoded
    u1c6d<Bean<Object>> sendFeedback(@Field("content") String content, @Field("email") String email);


    /**
     * 领域任务对应的金币
     *
     * @param taskId  任务id
     * @param welfare 是否领取 双倍奖励的金币
     */
    @POST("task/addGold")
    @FormUrlEncoded
    u1c6d<Bean<Integer>> addTaskGold(@Field("taskId") String taskId,
                                     @Field("welfare") String welfare);
}
