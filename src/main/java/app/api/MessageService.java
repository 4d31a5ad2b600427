/*
 * Serves the app.callback.MessageApi contract by forwarding each call to a Retrofit proxy of
 * MessageApi built from the shared RetrofitHolder instance.
 */
package app.api;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;

import app.base.RetrofitHolder;
import app.ui.base.BaseModel;
import io.reactivex.Observable;

/**
 * Thin pass-through from the app.callback.MessageApi contract to MessageApi. The pageSize value is
 * sent as the limit key.
 */
public final class MessageService extends BaseModel implements app.callback.MessageApi {
    public final app.api.MessageApi api = RetrofitHolder.retrofit.create(app.api.MessageApi.class);
    @Override
    public Observable<Bean<MessageList<SystemMessage>>> fetchSystemMessages(int page, int pageSize) {
        return api.getSystemMessages(page, pageSize);
    }

    /**
     * markRead posts ids under the messageId key to the message/clear endpoint; the string is sent
     * as given, with no splitting or joining.
     */
    @Override
    public Observable<Bean<Object>> markRead(String ids) {
        return api.clearMessage(ids);
    }

    /**
     * Uses the interaction list endpoint; page and pageSize are passed through unchanged.
     */
    @Override
    public Observable<Bean<MessageList<InteractMessage>>> fetchInteractMessages(int page, int pageSize) {
        return api.getInteractMessages(page, pageSize);
    }
}
