package app.api;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import u1670.u1889.u174f_2;
import u1670.u1889.u1856;
import u1670.u1889.u1f93_2;
import u1eac.u1f24.u1c6d;

/**
 * System and interact lists share the page and limit keys. Clearing sends a single messageId
 * string.
 */
public interface MessageApi {
    @u1f93_2
    @u174f_2("message/system_list")
    u1c6d<Bean<MessageList<SystemMessage>>> getSystemMessages(@u1856("page") int page,
                                                                   @u1856("limit") int limit);

    @u1f93_2
    @u174f_2("message/clear")
    u1c6d<Bean<Object>> clearMessage(@u1856("messageId") String messageId);
    
    @u1f93_2
    @u174f_2("message/interact_list")
    u1c6d<Bean<MessageList<InteractMessage>>> getInteractMessages(
                                                                    @u1856("page") int page,
                                                                    @u1856("limit") int limit);
}
