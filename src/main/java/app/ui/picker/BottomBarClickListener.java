package app.ui.picker;

import android.view.View;

import com.melvitix.tools.widget.BottomNavigationBar;

import app.track.ClickTracker;

/**
 * 底部导航栏 Tab 点击监听器
 *
 * <p>点击某 Tab 时，触发点击事件追踪（{@link ClickTracker}），
 * 然后通知底部导航栏更新选中状态
 *
 * @see BottomNavigationBar.TabItem 底部 Tab 项的数据模型
 */
public final class BottomBarClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        // Tracking runs before the selection update, so the click is recorded even if updating the
        // bar throws.
        ClickTracker.trackClick(v);
        // Uses the index captured when the listener was built, not the view's position.
        bar.selectTab(tabItem.index);
    }

    // ===== 字段 =====

    /** 底部导航栏实例，用于更新 Tab 选中状态 */
    public final BottomNavigationBar bar;

    /** 当前绑定的 Tab 项 */
    public final BottomNavigationBar.TabItem tabItem;

    public BottomBarClickListener(BottomNavigationBar bar, BottomNavigationBar.TabItem item) {
        super();
        this.bar = bar;
        this.tabItem = item;
    }
}
