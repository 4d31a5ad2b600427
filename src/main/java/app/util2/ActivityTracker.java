/*
 * Counts started activities through lifecycle callbacks to notice when the app as a whole stops
 * being visible. onActivityStarted and onActivityStopped update startCount and configChanges,
 * skipping any activity the optional filter excludes. A stop caused by a configuration change
 * lowers configChanges instead of startCount, and the matching restart raises it back. When a
 * normal stop drops startCount to zero or below, each registered listener is cast to
 * ActivityListenerWrapper and, unless BlindBoxResultDialog.isShowing reports true for its context,
 * handed a BackgroundTask on its executor. Listeners are read only through snapshotListeners,
 * which copies the list under its lock.
 */
package app.util2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.core.sdk.ui.ActivityListenerWrapper;
import app.core.sdk.ui.BackgroundTask;

public final class ActivityTracker
        implements Application.ActivityLifecycleCallbacks {

    public static ActivityTracker instance;

    /**
     * Read through snapshotListeners, which locks this list while copying it.
     */
    public final List<ActivityListener> listeners = new ArrayList<ActivityListener>();

    /**
     * Number of started, non-excluded activities not yet normally stopped; a normal stop that
     * brings it to zero or below marks the app as backgrounded.
     */
    public int startCount = 0;
    /**
     * Drops by one for each configuration-change stop and rises on the following start, so a
     * rotation leaves startCount unchanged; for example a rotating stop takes it from 0 to -1, and
     * the restart returns it to 0 without raising startCount.
     */
    public int configChanges = 0;
    /**
     * May be null, in which case no activity is excluded.
     */
    public final ActivityFilter filter;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        String className = activity.getComponentName().getClassName();
        int value = ErrorCodes.code;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        String className = activity.getComponentName().getClassName();
        int value = ErrorCodes.code;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        String className = activity.getComponentName().getClassName();
        int value = ErrorCodes.code;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        String className = activity.getComponentName().getClassName();
        int value = ErrorCodes.code;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        String className = activity.getComponentName().getClassName();
        int value = ErrorCodes.code;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            String className = activity.getComponentName().getClassName();
            int value = ErrorCodes.code;
            // Excluded activities change neither counter.
            if (filter != null && filter.isExcluded(activity)) {
                return;
            }
            if (startCount <= 0) {
                ActivityListener[] snapshot = snapshotListeners();
                if (snapshot != null) {
                    for (ActivityListener listener : snapshot) {
                    }
                }
            }
            // A start that follows a configuration change does not count as a new start
            if (configChanges < 0) {
                configChanges++;
            } else {
                startCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            String className = activity.getComponentName().getClassName();
            int value = ErrorCodes.code;
            if (filter != null && filter.isExcluded(activity)) {
                return;
            }
            // isChangingConfigurations is true when the activity stops only to be recreated, as on
            // rotation, so the restart that follows must not count as a new start.
            if (activity.isChangingConfigurations()) {
                configChanges--;
            } else {
                startCount--;
                // No started activities left: the app went to the background
                if (startCount <= 0) {
                    // The snapshot is null when no listeners are registered, so the loop is
                    // skipped.
                    ActivityListener[] snapshot = snapshotListeners();
                    if (snapshot != null) {
                        for (ActivityListener listener : snapshot) {
                            if (listener != null) {
                                // A listener of any other type throws ClassCastException here,
                                // outside the inner try, so the outer handler catches it and the
                                // remaining listeners are not visited.
                                ActivityListenerWrapper wrapper = (ActivityListenerWrapper) listener;
                                try {
                                    // An exception from this check or from scheduling the task
                                    // affects only the current listener, because the inner catch
                                    // lets the loop go on.
                                    if (BlindBoxResultDialog.isShowing(wrapper.outer.context)) {
                                        continue;
                                    }
                                    wrapper.outer.executor.execute(new BackgroundTask(wrapper));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static interface ActivityListener {
    }

    public static interface ActivityFilter {
        boolean isExcluded(Activity activity);
    }

    public ActivityTracker(ActivityFilter innerFilter) {
        this.filter = innerFilter;
    }

    /**
     * Copies the list under its own lock so callers can iterate without holding it; returns null
     * rather than an empty array when no listener is registered, which both callers check.
     */
    public final ActivityListener[] snapshotListeners() {
        synchronized (listeners) {
            if (listeners.size() > 0) {
                ActivityListener[] snapshot = new ActivityListener[listeners.size()];
                listeners.toArray(snapshot);
                return snapshot;
            }
            return null;
        }
    }
}
