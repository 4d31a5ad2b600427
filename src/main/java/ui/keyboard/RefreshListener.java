package ui.keyboard;

/**
 * 刷新监听
 */
public interface RefreshListener {
    /**
     * 刷新
     */
    void onRefresh();

    /**
     * 重试
     */
    void onRetry();

}
