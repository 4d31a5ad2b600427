package app.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

/** The activities alive now, oldest first, fed by the application's lifecycle callbacks. */
object ActivityStack {
    @JvmField
    val instance = this

    @JvmField
    val activities: MutableList<Activity> = ArrayList()

    private var appContext: Context? = null

    @JvmStatic
    fun getInstance() = this

    /**
     * The most recently created activity not yet destroyed. It is null before the first one is
     * created.
     */
    val topActivity: Activity?
        get() = activities.lastOrNull()

    @JvmStatic
    fun currentActivity(): Activity? = topActivity

    /** Registers the callbacks that keep the list; called once from the Application. */
    @JvmStatic
    fun init(application: Application) {
        appContext = application
        // Starts empty, so the list holds only activities created after this call.
        activities.clear()
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = push(activity)
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) = pop(activity)
        })
    }

    @JvmStatic
    fun push(activity: Activity) {
        // A repeated create of the same instance is ignored, so each instance appears at most
        // once.
        if (!activities.contains(activity)) activities.add(activity)
    }

    @JvmStatic
    fun pop(activity: Activity) {
        activities.remove(activity)
    }

    @JvmStatic
    fun hasActivity(cls: Class<*>): Boolean = getActivity(cls) != null

    /**
     * The oldest match wins. An instance already finishing is passed over, so hasActivity is false
     * while it closes.
     */
    @JvmStatic
    fun getActivity(cls: Class<*>): Activity? = activities.firstOrNull { it.javaClass == cls && !it.isFinishing }

    @JvmStatic
    @JvmOverloads
    fun startActivity(cls: Class<*>, bundle: Bundle? = null) = start(cls, bundle, 0)

    @JvmStatic
    fun startActivityWithExtras(cls: Class<*>, bundle: Bundle?) = start(cls, bundle, 0)

    @JvmStatic
    fun startActivityWithBundle(cls: Class<*>, bundle: Bundle?) = start(cls, bundle, 0)

    /** Starts the screen, clearing the ones above it when it is already open. */
    @JvmStatic
    fun skipToActivity(cls: Class<*>, bundle: Bundle?) = start(cls, bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP)

    /**
     * With no activity and no init call there is no context, and the start is dropped.
     */
    private fun start(cls: Class<*>, bundle: Bundle?, flags: Int) {
        val context: Context = topActivity ?: appContext ?: return
        val intent = Intent(context, cls).addFlags(flags)
        // Starting from the application context requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (bundle != null) intent.putExtras(bundle)
        context.startActivity(intent)
    }
}
