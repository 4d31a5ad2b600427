package app.callback;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

/**
 * Receives Bean-wrapped MessageList pages, typed as InteractMessage or SystemMessage, and
 * Bean<Object> results of message actions, with failures through onError.
 */
public interface MessageListCallback {
    void onActionDone(Bean<Object> bean);

    void onError(Throwable e);

    void onInteractMessages(Bean<MessageList<InteractMessage>> bean);

    void onSystemMessages(Bean<MessageList<SystemMessage>> bean);
}
