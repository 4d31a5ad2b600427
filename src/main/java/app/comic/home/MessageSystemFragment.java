package app.comic.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.melvitix.tools.bean.Bean;
import com.melvitix.tools.widget.nestedscrolling.SpringLayout;

import app.adapter.SystemMessageAdapter;
import app.callback.MessageListCallback;
import app.callback.PositionCallback;
import app.ui.base.BaseFragment;
import app.ui.base.ViewModelHelper;
import app.ui.binding2.ListLayoutBinding;
import app.viewmodel.MessagePresenter;
import kotlin.jvm.internal.Intrinsics;

/**
 * System message list, 30 per page; every non-empty reply also reports the server's unread count
 * to the listener.
 */
public final class MessageSystemFragment extends BaseFragment implements MessageListCallback {
    public PositionCallback viewModel;
    public int page;
    public int unreadCount;
    public SystemMessageAdapter adapter;

    @Override
    public void initView() {
        // The view model is set before loadFirstPage is called, because that call uses it.
        this.viewModel = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        FragmentActivity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        adapter = new SystemMessageAdapter(activity);
        ((ListLayoutBinding) getBinding()).rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((ListLayoutBinding) getBinding()).rv.setAdapter(adapter);
        // Loads right away in initView, unlike the other list fragment, which waits until it is
        // visible.
        loadFirstPage();
    }

    public final void loadFirstPage() {
        this.page = 1;
        viewModel.onRangeChanged(page, 30);
    }

    @Override
    public ViewBinding createBinding() {
        return ListLayoutBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initListeners() {
        ((ListLayoutBinding) getBinding()).springLayout.setRefreshEnabled(true);
        ((ListLayoutBinding) getBinding()).springLayout.setLoadMoreEnabled(true);
        ((ListLayoutBinding) getBinding()).springLayout.setOnRefreshLoadMoreListener(new SpringLayout.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }

            @Override
            public void onLoadMore() {
                // The page number moves forward before the request, so onSystemMessages treats the
                // reply as an appended page.
                page++;
                viewModel.onRangeChanged(page, 30);
            }
        });

        // The adapter reports a changed unread count, and the fragment passes it on to its own
        // listener.
        adapter.listener = new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int unreadCount) {
                // 同步未读数并通知监听者
                MessageSystemFragment.this.unreadCount = unreadCount;
                if (listener != null) {
                    listener.onUnreadChanged(MessageSystemFragment.this.unreadCount);
                }
            }
        };
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
        if (bean.getCode() == 200) {
            if (bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                // An empty reply only clears the list on page 1; an empty later page leaves the
                // loaded rows and the count as they are.
                if (page == 1) {
                    adapter.clear();
                    ((ListLayoutBinding) getBinding()).llCommentNull.setVisibility(View.VISIBLE);
                    unreadCount = 0;
                    if (listener != null) {
                        listener.onUnreadChanged(unreadCount);
                    }
                }
            } else {
                if (page == 1) {
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        adapter.setData(bean.getData().getList());
                    }
                } else {
                    if (bean.getData() != null && bean.getData().getList() != null) {
                        adapter.addData(bean.getData().getList());
                    }
                }

                ((ListLayoutBinding) getBinding()).llCommentNull.setVisibility(View.GONE);
                // Reached only when the list is non-empty, so getData() is not null here.
                unreadCount = bean.getData().getUnread();
                if (listener != null) {
                    listener.onUnreadChanged(unreadCount);
                }
            }
        }
    }

    public interface UnreadCountListener {
        void onUnreadChanged(int unreadCount);
    }

    public UnreadCountListener listener;

    @Override
    public void onActionDone(Bean<Object> bean) {
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
    }

    @Override
    public void onError(Throwable e) {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onClick(View view) {
    }
}
