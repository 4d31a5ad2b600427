package com.dravevel.comic.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.message.InteractMessage;
import com.dravevel.comic.mvvm.model.bean.message.MessageList;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;
import com.google.android.material.tabs.TabLayout;
import com.melvitix.tools.bean.Bean;

import java.util.ArrayList;
import java.util.List;

import app.callback.MessageListCallback;
import app.callback.PositionCallback;
import app.comic.home.MessageInteractFragment;
import app.comic.home.MessageSystemFragment;
import app.ui.base.BaseActivity;
import app.ui.base.ShelfPagerAdapter;
import app.ui.base.ViewModelHelper;
import app.viewmodel.MessagePresenter;

/**
 * Message centre opened from the mine page: interaction (0) and system (1) messages on two pages,
 * each tab showing its unread count; "全部已读" marks every message read and reloads both pages.
 */
public class MessageActivity extends BaseActivity<ViewBinding> implements MessageListCallback {
    /**
     * Index 0 and 1 match both the fragment order and the tab order; setUnread indexes this array
     * by tab.
     */
    private final String[] titles = {"互动", "系统"};
    public MessageInteractFragment interactFragment;
    public MessageSystemFragment systemFragment;
    public PositionCallback viewModel;
    private TabLayout tabs;

    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_message, null);
        return () -> root;
    }

    @Override
    public void initView() {
        viewModel = ViewModelHelper.getViewModel(this, MessagePresenter.class);
        interactFragment = new MessageInteractFragment();
        // Each page reports its unread count and renames its own tab; 0 is interaction, 1 is
        // system.
        interactFragment.unreadListener = count -> setUnread(0, count);
        systemFragment = new MessageSystemFragment();
        systemFragment.listener = count -> setUnread(1, count);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(interactFragment);
        fragments.add(systemFragment);
        ViewPager vp = findViewById(R.id.vp);
        vp.setAdapter(new ShelfPagerAdapter(getSupportFragmentManager(), titles, fragments));
        tabs = findViewById(R.id.tabs);
        tabs.setupWithViewPager(vp);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_clear).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        } else if (v.getId() == R.id.tv_clear) {
            // Marking all read has no local effect; the pages reload only when onActionDone sees
            // code 200.
            viewModel.onStringSelected("");
        }
    }

    private void setUnread(int tab, int count) {
        TabLayout.Tab t = tabs.getTabAt(tab);
        if (t != null) {
            // A count of 0 or less shows the plain title. For example, 3 unread gives "互动(3)".
            t.setText(count > 0 ? titles[tab] + "(" + count + ")" : titles[tab]);
        }
    }

    @Override
    public void onActionDone(Bean<Object> bean) {
        if (bean.getCode() == 200) {
            // A page whose adapter is still null has not been set up yet, so it is not reloaded
            // here.
            if (interactFragment.adapter != null) interactFragment.loadData();
            if (systemFragment.adapter != null) systemFragment.loadFirstPage();
        }
    }

    @Override
    public void onInteractMessages(Bean<MessageList<InteractMessage>> bean) {
    }

    @Override
    public void onSystemMessages(Bean<MessageList<SystemMessage>> bean) {
    }
}
