package app.api;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import app.callback.MessageSource;
import app.ui.RetrofitHolder;
import app.ui.base.BaseModel;
import u1eac.u1f24.u1c6d;

/**
 * Thin pass-through from MessageSource to MessageApi. The pageSize value is sent as the limit key.
 */
public final class MessageService extends BaseModel implements MessageSource {
    public final app.api.MessageApi api = RetrofitHolder.getInstance().create(app.api.MessageApi.class);
    @Override
    public u1c6d<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int pageSize) {
        return api.getSystemMessages(page, pageSize);
    }

    /**
     * markRead calls the clear endpoint. The ids string is sent as one messageId value.
     */
    @Override
    public u1c6d<Bean<Object>> markRead(String ids) {
        return api.clearMessage(ids);
    }

    /**
     * Uses the same paging convention as fetchSystemMessages.
     */
    @Override
    public u1c6d<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int pageSize) {
        return api.getInteractMessages(page, pageSize);
    }
}
