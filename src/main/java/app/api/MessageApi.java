/*
 * Declares the Retrofit endpoints for the paged system and interaction message lists and for
 * clearing a message, each posted as a form.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import io.reactivex.Observable;

public interface MessageApi {
    /**
     * page and limit are sent as given; the result is a MessageList typed to SystemMessage.
     */
    @FormUrlEncoded
    @POST("message/system_list")
    Observable<Bean<MessageList<SystemMessage>>> getSystemMessages(@Field("page") int page,
                                                                   @Field("limit") int limit);

    @FormUrlEncoded
    @POST("message/clear")
    Observable<Bean<Object>> clearMessage(@Field("messageId") String messageId);
    
    /**
     * Uses the same paging keys as the system list, but the items are typed as InteractMessage.
     */
    @FormUrlEncoded
    @POST("message/interact_list")
    Observable<Bean<MessageList<InteractMessage>>> getInteractMessages(
                                                                    @Field("page") int page,
                                                                    @Field("limit") int limit);
}
