package app.comic.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.adapter.InteractMessageAdapter;
import app.callback.MessageListCallback;
import app.callback.PositionCallback;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.ListLayoutBinding;
import app.viewmodel.MessagePresenter;

/**
 * Paged list of interaction messages; it also reports the unread count to an optional listener.
 */
public final class MessageInteractFragment extends BaseFragment implements MessageListCallback {

    public PositionCallback viewModel;
    public InteractMessageAdapter adapter;
    public int page;
    public int unreadCount;
    public UnreadCountListener unreadListener;

    @Override public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        adapter = new InteractMessageAdapter(getActivity());
        ((ListLayoutBinding) getMBinding()).rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ListLayoutBinding) getMBinding()).rv.setAdapter(adapter);
        loadData();
    }

    /**
     * A refresh always restarts at page 1 with 30 items per page, so the next response replaces
     * the list rather than appending.
     */
    public final void loadData() {
        page = 1;
        viewModel.onRangeSelected(page, 30);
    }

    @Override public ViewBinding createBinding() {
        return ListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override public void initListeners() {
        ((ListLayoutBinding) getMBinding()).springLayout.setRefreshEnabled(true);
        ((ListLayoutBinding) getMBinding()).springLayout.setLoadMoreEnabled(true);
        ((ListLayoutBinding) getMBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override public void onRefresh() {
                loadData();
            }

            @Override public void onLoadMore() {
                // Pre-increment: page is advanced before the request, so it already holds the
                // number of the page being loaded when the response arrives; onError moves it back.
                viewModel.onRangeSelected(++page, 30);
            }
        });
        adapter.clickListener = new InteractMessageAdapter.OnMessageClickListener() {
            // The adapter supplies the new count after a message click; it is stored and passed on
            // unchanged.
            @Override public void onMessageClick(int count) {
                unreadCount = count;
                if (null != unreadListener) unreadListener.onUnreadCountChanged(count);
            }
        };
    }

    @Override public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
        // Any code other than 200 is ignored: the list, empty view and unread count stay as they
        // were.
        if (bean.getCode() != 200) return;
        if (null != bean.getData() && null != bean.getData().getList() && !bean.getData().getList().isEmpty()) {
            // Page 1 replaces the contents and later pages append, which relies on page matching
            // the request that produced this response.
            if (page == 1 && null != bean.getData().getList()) {
                adapter.replaceAll(bean.getData().getList());
            } else if (null != bean.getData().getList()) {
                adapter.addAll(bean.getData().getList());
            }
            ((ListLayoutBinding) getMBinding()).llCommentNull.setVisibility(View.GONE);
            // The unread count comes from the server on every non-empty page, overwriting any
            // count set by clicks.
            unreadCount = bean.getData().getUnread();
            if (null != unreadListener) {
                unreadListener.onUnreadCountChanged(unreadCount);
            }
        } else if (page == 1) {
            adapter.clear();
            ((ListLayoutBinding) getMBinding()).llCommentNull.setVisibility(View.VISIBLE);
            unreadCount = 0;
            if (null != unreadListener) unreadListener.onUnreadCountChanged(unreadCount);
        }
    }

    @Override public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
    }

    @Override
    public void onError(Throwable e) {
        if (page > 1) {
            page--;
        }
    }

    @Override public void onClick(View v) {
    }

    @Override public void onActionDone(Bean<Object> bean) {
    }

    public interface UnreadCountListener {
        void onUnreadCountChanged(int count);
    }
}
