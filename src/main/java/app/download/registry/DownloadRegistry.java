/*
 * Keeps DownloadTask objects in a HashMap keyed by string and exposes a public static instance
 * slot; the class adds no lookup or insert methods, so callers read and write tasks directly.
 */
package app.download.registry;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.download.task.DownloadTask;

/**
 * 下载注册器：以字符串为 key 缓存 {@link DownloadTask} 实例
 */
public final class DownloadRegistry {
    /** 单例实例 */
    public static DownloadRegistry instance;

    /** 伴生持有者 */
    public static final class Holder {
        public Holder(DefaultConstructorMarker marker) {}
    }

    public static final Holder holder = new Holder(null);

    /** 任务缓存 */
    public final Map<String, DownloadTask> tasks = new HashMap<>();

    public DownloadRegistry(DefaultConstructorMarker marker) {}
}
