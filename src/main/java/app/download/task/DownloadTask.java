/*
 * Follows a single DownloadManager download by its id and reports through Callback. The receiver
 * reacts to a broadcast by querying the download's row. On success or failure it calls onSuccess
 * or onFailed, unregisters itself, sets finished and sends a last onProgress(100).
 * progressRunnable reschedules itself on handler every 500 ms and turns downloaded and total byte
 * counts into a percentage. It stops once finished is true or callback is null. downloadManager
 * and downloadId must be assigned before the runnable first runs or a broadcast arrives, because
 * both query through them.
 */
package app.download.task;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/**
 * 基于 Android 系统 DownloadManager 的文件下载任务
 *
 * <p>通过广播接收器获取下载结果（成功/失败），
 * 并每 500ms 轮询一次进度（因为 DownloadManager 不直接给进度回调）
 */
public final class DownloadTask {
    /** 下载完成广播接收器 */
    public final BroadcastReceiver receiver;

    /**
     * 下载结果回调
     */
    public interface Callback {
        /** 下载开始 */
        void onStart();
        /** 下载进度更新，progress 为 0~100 的整数百分比 */
        void onProgress(int progress);
        /** 下载成功，path 为文件的本地路径 */
        void onSuccess(String path);
        /** 下载失败，e 为错误信息 */
        void onFailed(Throwable e);
    }

    /** 上下文 */
    public final Context context;
    /** 文件下载 URL */
    public final String url;
    /** 文件名 */
    public final String fileName;
    /** 下载回调（进度/成功/失败） */
    public Callback callback;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the task, so
     * polling runs on that thread and construction needs a thread with a Looper.
     */
    public final Handler handler = new Handler();
    /** Android 系统 DownloadManager 实例 */
    public DownloadManager downloadManager;
    /** 下载任务 ID，用于查询状态和进度 */
    public long downloadId;
    /** 下载文件的本地路径，下载成功时回调给 onSuccess */
    public String path;
    /** 下载是否已完成（成功或失败均标记为 true），用于停止进度轮询 */
    public boolean finished;

    /**
     * @param context  上下文
     * @param url      文件下载 URL
     * @param fileName 文件名
     */
    public DownloadTask(Context context, String url, String fileName) {
        // Each check throws right away when its argument is null, so a task never holds a null
        // context, url or fileName.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(fileName, "name");
        this.context = context;
        this.url = url;
        this.fileName = fileName;
    }

    // 进度轮询 Runnable：每 500ms 查询一次下载进度并回调
    public final Runnable progressRunnable = new Runnable() {
        // Each run reports once and then posts itself again. Whoever starts the download must post
        // the first run, and polling ends only when finished or a null callback makes the check
        // fail.
        @Override
        public void run() {
            // 如果未完成且有回调，继续轮询
            if (!finished && callback != null) {
                // Stays 0 when the query finds no row for downloadId, so the callback still
                // receives a value on every run.
                int progress = 0;
                // 构建查询条件：按 downloadId 过滤
                DownloadManager.Query query = new DownloadManager.Query()
                    .setFilterById(downloadId);
                // The cursor is closed in both branches before the callback, so no run leaves it
                // open.
                Cursor cursor = downloadManager.query(query);

                if (cursor.moveToFirst()) {
                    // 从查询结果中提取已下载字节数和总字节数
                    int dlIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
                    // The total size can still be unknown while a download starts; progress stays 0
                    // until it is known.
                    long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    long downloaded = cursor.getLong(dlIndex);
                    cursor.close();
                    // The multiplication is done in long before dividing, and the integer division
                    // floors. For example, 2,500,000 of 10,000,000 bytes gives 250,000,000 /
                    // 10,000,000 = 25, and 999 of 1000 bytes gives 99, not 100.
                    progress = total > 0 ? (int) ((downloaded * 100) / total) : 0;
                } else {
                    cursor.close();
                }

                // 通知进度回调
                callback.onProgress(progress);
                // 500ms 后再次执行
                handler.postDelayed(this, 500);
            }
        }
    };

    // 下载完成广播接收器：查询任务状态并回调成功或失败
    {
        // The receiver only looks at the row for this task's downloadId. Statuses other than
        // successful or failed, such as pending or running, fall through the switch and leave the
        // receiver registered.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                Intrinsics.checkNotNullParameter(ctx, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // 查询下载任务状态
                DownloadManager.Query query = new DownloadManager.Query()
                    .setFilterById(downloadId);
                DownloadManager dm = downloadManager;
                Cursor cursor = dm.query(query);

                // With no matching row nothing is reported and the receiver stays registered for a
                // later broadcast.
                if (cursor.moveToFirst()) {
                    int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        // 成功
                        case DownloadManager.STATUS_SUCCESSFUL: {
                            if (callback != null) {
                                // Passes whatever path holds at this moment; nothing in this class
                                // assigns it.
                                callback.onSuccess(path);
                            }
                            ctx.unregisterReceiver(this);
                            // Setting finished makes the next progressRunnable run skip both
                            // reporting and rescheduling, which ends polling.
                            finished = true;
                            if (callback != null) {
                                // A final 100 is sent after both success and failure, so a
                                // progress display always ends full once a result is reported.
                                callback.onProgress(100);
                            }
                            break;
                        }
                        // 失败
                        case DownloadManager.STATUS_FAILED: {
                            if (callback != null) {
                                callback.onFailed(new Exception("下载失败"));
                            }
                            ctx.unregisterReceiver(this);
                            finished = true;
                            if (callback != null) {
                                callback.onProgress(100);
                            }
                            break;
                        }
                    }
                }
                // Closed after the switch, whether or not a row was found.
                cursor.close();
            }
        };
    }
}
