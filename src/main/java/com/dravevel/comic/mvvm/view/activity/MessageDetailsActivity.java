package com.dravevel.comic.mvvm.view.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dravevel.comic.R;
import com.dravevel.comic.mvvm.model.bean.message.SystemMessage;

import app.ui.base.BaseActivity;
import app.util.JsonUtil;
import app.util.TimeUtil;

/** One system message, passed as JSON under "data": its title, time and content. */
public class MessageDetailsActivity extends BaseActivity<ViewBinding> {
    @Override
    public ViewBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_message_details, null);
        return () -> root;
    }

    @Override
    public void initView() {
        // A missing or unparsable "data" extra leaves message null, and the layout's own text
        // stays.
        SystemMessage message = JsonUtil.fromJson(getIntent().getStringExtra("data"), SystemMessage.class);
        // Set before the null check so back works even without a message.
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        if (message != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(message.getTitle());
            ((TextView) findViewById(R.id.tv_time)).setText(TimeUtil.formatRelativeTime(message.getTime()));
            ((TextView) findViewById(R.id.tv_content)).setText(message.getContent());
        }
    }
}
