/*
 * Declares three RxJava requests: two fetch a Bean-wrapped MessageList from an int index and
 * count, typed SystemMessage or InteractMessage, while markRead takes one id and yields
 * Bean<Object>.
 */
package app.callback;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import io.reactivex.Observable;

public interface MessageApi {

    Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int index, int count);

    Observable<Bean<Object>> markRead(String sysMessageId);

    Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int index, int count);

}
