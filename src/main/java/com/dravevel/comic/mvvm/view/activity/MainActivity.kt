/*
 * Hosts the app's four-tab main screen and connects login state, remote config, ads, task
 * reminders and the in-app update flow. initView2 restores the saved user into AdStore and
 * observes AdStore.userInfoLive to persist later changes. It then creates the view models, fires
 * the first requests, builds the bottom bar and its fragments, and binds AdService. The view
 * models answer through the callback methods this class implements, such as onConfig, onPayItems,
 * onAds, onStringResult and onFinishTask. ErrorEvent codes posted on EventBus reach onEvent, which
 * refreshes the user, logs out, finishes a login or retints the status bar; shared state lives in
 * AdStore's fields and in SharedPreferences.
 */
package com.dravevel.comic.mvvm.view.activity

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.SystemClock
import android.text.method.ScrollingMovementMethod
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.analytics.ChannelTracker
import app.track.ClickTracker
import app.ad.store.AdStore
import app.ad.store.AdStore as AppPrefs
import app.ui.binding2.ActivityMainBinding
import app.ui.binding2.PercentBinding
import app.share.image.BitmapBundle as OpenBookEvent
import app.callback.AdCallback as AdvertisementCallback
import app.callback.TitleCallback as AdvertisementViewModel
import app.callback.FinishTaskCallback
import app.callback.UpdateCallback as LoginViewModel
import app.callback.ClearableTextCallback as MainViewModel
import app.callback.PayCallback
import app.callback.ReaderActions as PayViewModel
import app.callback.ProfileCallback
import app.callback.ConfigCallback
import app.callback.PhoneCallback as ThirdPartyLoginViewModel
import app.callback.NoteCallback as ToursModel
import app.callback.UserInfoCallback
import app.callback.UserInfoCallback2
import app.callback.UserCallback
import app.comic.account.AdServiceConnection
import app.comic.account.MainNativeAdListener as ShelfAdListener
import app.comic.account.ScrollVisibilityRunnable as VersionContentRunnable
import app.comic.account.ScrollVisibilityListener as VersionContentScrollListener
import app.comic.home.ShelfFragment as BookshelfFragment
import app.comic.home.YouLiaoFragment as FeedFragment
import app.comic.home.HomeFragment
import app.comic.home.MineFragment
import ui.keyboard.SizeListener as OnHeaderScrollListener
import app.ad.LoginAuthHelper as AuthState
import app.ad.AdLoader as KsManagerHolder
import app.util.LogUtil
import app.ad.LoginReadyListener as PhoneInfoListener
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ads.dialog.RedEnvelopeDialog as AdDialog
import app.ads.dialog.ExitAdDialog
import app.viewmodel.AdViewModel as AdvertisementViewModelImpl
import app.viewmodel.LoginPresenter as LoginViewModelImpl
import app.viewmodel.UserViewModel as MainViewModelImpl
import app.viewmodel.CheckoutViewModel as PayViewModelImpl
import app.viewmodel.FinishTaskViewModel as TaskViewModel
import app.viewmodel.ThirdPartyLoginViewModel as ThirdPartyLoginViewModelImpl
import app.viewmodel.ConfigLoader
import app.viewmodel.UserInfoViewModel as ToursModelImpl
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper.getViewModel
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import app.util.FileUtil
import app.tools.util.FragmentUtil
import app.util.JsonUtil as GsonUtil
import app.download.task.DownloadTask
import app.util.PrefsUtil.getObject
import app.ui.picker.DialogWrapper as BaseDialog
import app.ui.picker.BottomBarClickListener as TabClickListener
import com.chuanglan.shanyan_sdk.view.ShanYanOneKeyActivity
import com.cmic.sso.sdk.auth.AuthnHelper
import com.google.gson.reflect.TypeToken
import com.fenneLin.R
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.dravevel.comic.app.App
import com.dravevel.comic.app.service.AdService
import com.dravevel.comic.mvvm.model.bean.AD
import com.dravevel.comic.mvvm.model.bean.Config
import com.dravevel.comic.mvvm.model.bean.FinishTaskBean
import com.dravevel.comic.mvvm.model.bean.PayItem
import com.dravevel.comic.mvvm.model.bean.PayResult
import com.dravevel.comic.mvvm.model.bean.Task
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.model.bean.Version
import com.dravevel.comic.mvvm.view.widget.OpenBookView
import com.dravevel.comic.mvvm.view.widget.PercentView
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.BottomNavigationBar
import com.tencent.tauth.Tencent
import com.umeng.analytics.MobclickAgent
import java.io.File
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import com.chuanglan.shanyan_sdk.OneKeyLoginManager

/**
 * Implements the callback interfaces so that view models obtained with `this` in initView2 can
 * deliver their results straight to the overrides below.
 */
class MainActivity : BaseActivity<ViewBinding>(), UserInfoCallback, ProfileCallback, ConfigCallback, FinishTaskCallback, PayCallback, UserInfoCallback2, AdvertisementCallback, UserCallback {

    lateinit var toursModel: ToursModel
    lateinit var viewModel: MainViewModel
    lateinit var fragmentUtil: FragmentUtil
    /**
     * Set by event 120 and cleared in onResume once AdStore holds a user again.
     */
    var needRefresh: Boolean = false
    /**
     * Nullable and read with a safe call from the reminder TimerTask, which runs on the Timer's
     * own thread.
     */
    var taskViewModel: TaskViewModel? = null
    lateinit var payViewModel: PayViewModel
    lateinit var homeFragment: HomeFragment
    lateinit var advertisementViewModel: AdvertisementViewModel
    lateinit var fragments: MutableList<Fragment>
    /**
     * Stays null until initView2 binds AdService; onDestroy unbinds only when it was set.
     */
    var serviceConnection: ServiceConnection? = null
    lateinit var loginViewModel: LoginViewModel
    lateinit var thirdPartyLoginViewModel: ThirdPartyLoginViewModel
    /**
     * Mirrors the data of the latest userInfoLive value; event 100 (tab 1) uses it for the vip
     * check and event 106 uses it to tell whether a user is present.
     */
    var userInfo: UserInfo? = null
    /**
     * Shared by every scheduleTaskReminder call; waitForIdAndSubmit creates a Timer of its own
     * instead.
     */
    val timer: Timer = Timer()

    /**
     * Hands the three listed request codes to the Tencent SDK result handler with App.uiListener
     * before the normal dispatch in super runs.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            11101, 10103, 10104 -> Tencent.onActivityResultData(requestCode, resultCode, data, App.uiListener)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Inflates the layout by hand and looks up each required view by id, throwing a
     * NullPointerException that names the missing resource. The root RelativeLayout is passed
     * twice: once as the binding root and once as `rl`, whose size initData reads.
     */
    override fun createBinding(): ViewBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_main, null, false)
        val navBar = inflate.findViewById<BottomNavigationBar>(R.id.nav_bar) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.nav_bar)}")
        val frameLayout = inflate.findViewById<FrameLayout>(R.id.fl) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.fl)}")
        val pageView = inflate.findViewById<OpenBookView>(R.id.pageView) ?: throw NullPointerException("Missing required view with ID: ${inflate.resources.getResourceName(R.id.pageView)}")
        val root = inflate as RelativeLayout
        return ActivityMainBinding(
            root,
            navBar,
            frameLayout,
            pageView,
            root
        )
    }

    /**
     * Unbinds only when initView2 got as far as creating the connection.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (serviceConnection != null) {
            unbindService(serviceConnection!!)
        }
    }

    /**
     * Dispatches on event.what on the main thread, so the view changes and LiveData writes below
     * are made from the UI thread. Codes with no branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when (event.what) {
            114 -> {
                viewModel.onClear()
            }
            118 -> {
                // Resource text is shown through StringDecoder.decodeWithSalt; the other toast
                // branches use the same pattern.
                ToastUtils.show(getActivity(), getString(com.dravevel.comic.R.string.main_toast_4)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            }
            120 -> {
                // Marks a pending refresh before clearing, so onResume can drop the flag once
                // AdStore.userInfo is set.
                needRefresh = true
                viewModel.onClear()
            }
            122 -> {
                viewModel.onClear()
            }
            123 -> {
                (binding as ActivityMainBinding).navBar.selectTab(2)
            }
            401 -> {
                // Sends the stored refresh_token to the main view model; nothing happens when no
                // user is stored.
                AdStore.userInfo?.let { userInfo ->
                    viewModel.onText(userInfo.refresh_token.toString())
                }
            }
            402 -> {
                // Logs out locally by wiping the persisted user and both tokens, then posts a
                // fresh Bean so observers of userInfoLive see the change. It then restarts the
                // device-id submission and posts event 107.
                getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().run {
                    clear()
                    apply()
                }
                AdStore.setToken("")
                AdStore.accessToken = ""
                AdStore.userInfo = null
                AdStore.userInfoLive.value = Bean()
                waitForIdAndSubmit()
                EventBus.getDefault().post(ErrorEvent<Any?>(107, null))
            }
            99 -> {
                ToastUtils.showText(getString(com.dravevel.comic.R.string.main_toast_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            }
            100 -> {
                // Data is the tab index posted by the bottom bar listener in initData; data that
                // is not an Int throws a ClassCastException here.
                when (event.data as Int) {
                    0 -> {
                        // The home tab's tint depends on which sub-tab the home fragment shows,
                        // not on this index.
                        updateStatusBarTint(homeFragment.currentTab)
                    }
                    1 -> {
                        if (!lightStatusBar) {
                            setLightStatusBar(true)
                        }
                        val info = userInfo
                        // Users whose isvip is above 1 get no shelf ad unless isvip is exactly 9:
                        // isvip 2 returns here, while 0, 1 or 9 continue.
                        if (info != null && info.isvip > 1 && info.isvip != 9) {
                            return
                        }
                        // The splashLoaded flag lets the shelf ad load at most once while the map
                        // keeps the entry.
                        if (AppPrefs.splashLoaded["interstitialAdByBookshelf"] == true) {
                            return
                        }
                        AppPrefs.splashLoaded["interstitialAdByBookshelf"] = true
                        val activity = getActivity()
                        val listener = ShelfAdListener(this)
                        LogUtil.log("shelfInstertitialAd")
                        val shelfCount = activity.getSharedPreferences("adShelf", Context.MODE_PRIVATE).getInt("adShelf", 0)
                        val scene = KsScene.Builder(7411000633L).build()
                        // The load manager is created lazily and kept in KsManagerHolder so later
                        // loads reuse it.
                        if (KsManagerHolder.loadManager == null) {
                            KsManagerHolder.loadManager = KsAdSDK.getLoadManager()
                        }
                        KsManagerHolder.loadManager!!.loadNativeAd(scene, listener)
                        activity.getSharedPreferences("adShelf", Context.MODE_PRIVATE).edit().run {
                            putInt("adShelf", if (shelfCount > 1) 0 else shelfCount)
                            apply()
                        }
                    }
                    // Tabs 2 and 3 switch to a light status bar without touching ads.
                    2, 3 -> {
                        if (!lightStatusBar) {
                            setLightStatusBar(true)
                        }
                    }
                }
            }
            101 -> {
                // Data here is the home fragment's sub-tab index, checked by updateStatusBarTint.
                updateStatusBarTint(event.data as Int)
            }
            // Finishes a login: closes any one-key login screens that are still open and restarts
            // the task reminder for the now present user.
            103 -> {
                OneKeyLoginManager.getInstance()
                val helper: AuthnHelper? = AuthnHelper.getInstance(getActivity())
                helper?.quitAuthActivity()
                val activityRef: WeakReference<ShanYanOneKeyActivity>? = ShanYanOneKeyActivity.current
                // The weak reference can be set but already cleared, so both the holder and its
                // target are checked before finishing.
                if (activityRef != null && activityRef.get() != null) {
                    ShanYanOneKeyActivity.current.get()!!.finish()
                }
                scheduleTaskReminder()
                // Data "TOURS" skips the login report and success toast; any other provider string
                // gets both.
                if (event.data as String != "TOURS") {
                    AdStore.userInfo?.let {
                        val idnumber = it.idnumber.toString()
                        // A single-entry map keyed loginSuccess carries the user's idnumber into
                        // the JSON sent with the "login" report.
                        val params: MutableMap<String, String?> = LinkedHashMap()
                        params["loginSuccess"] = idnumber
                        ChannelTracker.setId(idnumber)
                        val json = JSONObject(params as Map<*, *>)
                        GsonUtil.toJson(json)
                        ChannelTracker.report(
                            "login",
                            json,
                            0
                        )
                    }
                    ToastUtils.show(getActivity(), getString(com.dravevel.comic.R.string.main_toast)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                }
                // Runs for every provider, including "TOURS", and records the sign-in with the
                // provider string when one was posted.
                AdStore.userInfo?.let {
                    ChannelTracker.setId(it.idnumber.toString())
                    val provider = event.data as String?
                    if (provider != null) {
                        MobclickAgent.onProfileSignIn(provider, it.idnumber.toString())
                    }
                }
            }
            104 -> {
                // Codes 104 to 106 forward the posted string to the third-party login view model.
                thirdPartyLoginViewModel.onSingleResult(event.data as String)
            }
            105 -> {
                thirdPartyLoginViewModel.onPairResult(null, event.data as String?)
            }
            106 -> {
                // Ignored when a user is already known to this activity.
                if (this.userInfo == null) {
                    thirdPartyLoginViewModel.onPairResult(event.data as String?, null)
                }
            }
            110 -> {
                ToastUtils.show(getActivity(), getString(com.dravevel.comic.R.string.main_toast_3)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
                viewModel.onClear()
            }
            111, 112 -> {
                viewModel.onClear()
            }
        }
    }

    /**
     * The first back press opens ExitAdDialog and consumes the key; repeated events from a held
     * key fall through to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            ExitAdDialog(getActivity())
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onClick(view: View) {
    }

    /**
     * Resets the opened-book view when returning from the reader, then acts on a pending launcher
     * shortcut.
     */
    override fun onResume() {
        super.onResume()
        if ((binding as ActivityMainBinding).pageView.clickToOpen) {
            (binding as ActivityMainBinding).pageView.close()
        }
        if (needRefresh && AdStore.userInfo != null) {
            needRefresh = false
        }

        when (AdStore.shortcut) {
            "1" -> {
                // Clears the shortcut before acting on it, so the same shortcut is handled once
                // rather than on every resume.
                AdStore.setShortcut("")
                (binding as ActivityMainBinding).navBar.selectTab(1)
            }
            "2" -> {
                AdStore.setShortcut("")
                ActivityStack.startActivity(
                    SpecialEventActivity::class.java,
                    Bundle().apply { putString("shortcut", "2") }
                )
            }
        }
    }

    override fun initView2() {
        // Reads the JSON that the userInfoLive observer saves under the same "userInfo" key.
        AdStore.userInfo = getObject(getActivity(), "userInfo", object : TypeToken<UserInfo>() {})
        val bean = Bean<UserInfo>()
        if (AdStore.userInfo != null) {
            bean.code = 200
            bean.data = AdStore.userInfo
            AdStore.setToken(AdStore.userInfo?.id.toString())
            AdStore.accessToken = AdStore.userInfo?.access_token
        }
        // The value is set before observe, and LiveData hands the latest value to a new observer
        // once it is active, so the observer also runs for this restored bean.
        AdStore.userInfoLive.value = bean
        // On a successful bean it persists the user and, if no mobile number is bound, asks the
        // one-key login SDK for phone info. Any other bean asks for phone info whenever
        // AuthState.authReady is set.
        AdStore.userInfoLive.observe(this, Observer<Bean<UserInfo>> { user ->
            this@MainActivity.userInfo = user.data
            if (user.code == 200 && user.data != null) {
                val json = GsonUtil.toJson(user.data)
                if (json != null) {
                    getActivity().getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit().run {
                        putString("userInfo", json)
                        apply()
                    }
                }
                val mobile = user.data!!.mobile
                if ((mobile == null || mobile.isEmpty()) && AuthState.authReady) {
                    // Prepare the one-key login SDK when no phone number is bound
                    OneKeyLoginManager.getInstance().getPhoneInfo(PhoneInfoListener.INSTANCE)
                }
            } else if (AuthState.authReady) {
                OneKeyLoginManager.getInstance().getPhoneInfo(PhoneInfoListener.INSTANCE)
            }
        })

        // Each view model is obtained with this activity, which receives its results through the
        // implemented callbacks.
        viewModel = getViewModel(this, MainViewModelImpl::class.java)
        if (AdStore.userInfo != null) {
            viewModel.onClear()
        }
        loginViewModel = getViewModel(this, LoginViewModelImpl::class.java)
        thirdPartyLoginViewModel = getViewModel(this, ThirdPartyLoginViewModelImpl::class.java)
        advertisementViewModel = getViewModel(this, AdvertisementViewModelImpl::class.java)
        taskViewModel = getViewModel(this, TaskViewModel::class.java)
        toursModel = getViewModel(this, ToursModelImpl::class.java)
        payViewModel = getViewModel(this, PayViewModelImpl::class.java)

        // Fires the startup requests: device-id submission, pay items, ads and remote config,
        // answered by onPayItems, onAds and onConfig among others.
        waitForIdAndSubmit()
        payViewModel.onSelectIndex(2)
        advertisementViewModel.onTitle("9")
        getViewModel(this, ConfigLoader::class.java).onComplete()

        (binding as ActivityMainBinding).navBar.apply {
            // The four icon, selected-icon and title entries share one order, which must match the
            // fragments list, because a tab index is passed straight to showFragment.
            normalIcons = intArrayOf(
                com.dravevel.comic.R.mipmap.icon_nav_comic_unchecked,
                com.dravevel.comic.R.mipmap.icon_nav_shelf_unchecked,
                com.dravevel.comic.R.mipmap.icon_nav_youliao_unchecked,
                com.dravevel.comic.R.mipmap.icon_nav_my_unchecked
            )
            selectedIcons = intArrayOf(
                com.dravevel.comic.R.mipmap.icon_nav_comic_0,
                com.dravevel.comic.R.mipmap.icon_nav_shelf_0,
                com.dravevel.comic.R.mipmap.icon_nav_youliao_normal,
                com.dravevel.comic.R.mipmap.icon_nav_my_0
            )
            titles = arrayOf("漫画", "书架", "有料", "我的")
            textColor = ContextCompat.getColor(getActivity(), com.dravevel.comic.R.color.text_secondary)
            selectedTextColor = ContextCompat.getColor(getActivity(), com.dravevel.comic.R.color.tab_selected)
            orientation = LinearLayout.HORIZONTAL
            itemLayoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)

            // Builds one tab per normal icon; tabs.size before each add gives the indexes 0 to 3.
            tabs = ArrayList()
            normalIcons?.forEachIndexed { _, _ ->
                val view = activity.layoutInflater.inflate(com.melvitix.tools.R.layout.item_bottom_navigation, null)
                view.layoutParams = itemLayoutParams
                val tab = TabItem(view, tabs!!.size)
                tab.view.setOnClickListener(TabClickListener(this, tab))
                tabs?.add(tab)
                addView(view)
            }
            selectTab(0)
        }

        // Indexes here match the bottom bar tabs: 0 home, 1 shelf, 2 feed, 3 mine.
        fragments = ArrayList()
        fragments.add(HomeFragment().also { homeFragment = it })
        fragments.add(BookshelfFragment())
        fragments.add(FeedFragment())
        fragments.add(MineFragment())
        fragmentUtil = FragmentUtil(supportFragmentManager, fragments, R.id.fl)
        fragmentUtil.showFragment(0)
        // BIND_AUTO_CREATE starts AdService if needed; the connection is kept so onDestroy can
        // unbind it.
        serviceConnection = AdServiceConnection(this)
        bindService(Intent(getActivity(), AdService::class.java), serviceConnection!!, Context.BIND_AUTO_CREATE)
        scheduleTaskReminder()
    }

    /**
     * On a 200 result with data, stores the string as the current user's access_token and
     * republishes the user. The observer then persists it to SharedPreferences.
     */
    override fun onStringResult(bean: Bean<String>) {
        if (bean.code == 200 && bean.data != null) {
            val user = AdStore.userInfo
            user?.let {
                it.access_token = bean.data
                val userBean = Bean<UserInfo>()
                userBean.code = 200
                userBean.data = it
                AdStore.setToken(it.id.toString())
                AdStore.accessToken = it.access_token
                AdStore.userInfoLive.value = userBean
            }
        }
    }

    /**
     * Polls ChannelTracker.token() every 200 ms starting at once, and submits the first non-empty
     * value through toursModel.onNote before cancelling its own Timer. For example, if the token
     * appears on the third run, it is sent about 400 ms after the call. Until then polling
     * continues, and the callback runs on the Timer thread, not the UI thread.
     */
    fun waitForIdAndSubmit() {
        AdStore.deviceId = ChannelTracker.token()
        val timer = Timer()
        // Poll until the id is available, then submit it once
        timer.schedule(object : TimerTask() {
            override fun run() {
                if (AdStore.deviceId != null && !AdStore.deviceId!!.isEmpty()) {
                    toursModel.onNote(AdStore.deviceId!!)
                    timer.cancel()
                } else {
                    AdStore.deviceId = ChannelTracker.token()
                }
            }
        }, 0, 200)
    }

    /**
     * Schedules one reminder 15 * 60 * 1000 = 900,000 ms (15 minutes) ahead on the shared timer.
     * The loop stops at the first saved task with task_id 6, 7, 8 or 9 whose complete_status is 0.
     */
    fun scheduleTaskReminder() {
        // When it fires it asks the task view model for label "6" and posts event 122, which makes
        // onEvent refresh the user on the main thread; the task then cancels itself.
        val task = object : TimerTask() {
            override fun run() {
                taskViewModel?.onLabel("6")
                EventBus.getDefault().post(ErrorEvent<Any?>(122, null))
                this.cancel()
            }
        }

        val taskList = getObject<List<Task.Item>>(getActivity(), "taskList", object : TypeToken<List<Task.Item>>() {})
        // Nothing is scheduled without a logged-in user or a task list saved under "taskList".
        if (AdStore.userInfo != null && taskList != null) {
            for (i in taskList.indices) {
                val taskItem = taskList[i]
                when (taskItem.task_id) {
                    "6" -> if (taskItem.complete_status == 0) {
                        timer.schedule(task, 15 * 60 * 1000)
                        break
                    }
                    "7" -> if (taskItem.complete_status == 0) {
                        timer.schedule(task, 15 * 60 * 1000)
                        break
                    }
                    "8" -> if (taskItem.complete_status == 0) {
                        timer.schedule(task, 15 * 60 * 1000)
                        break
                    }
                    "9" -> if (taskItem.complete_status == 0) {
                        timer.schedule(task, 15 * 60 * 1000)
                        break
                    }
                }
            }
        }
    }

    /**
     * Wires the update dialog's action button by looking for qhmh-<versionName>.apk in the app's
     * external Downloads directory. For versionName 2.1 that is qhmh-2.1.apk, and a null version
     * gives qhmh-null.apk.
     */
    fun setupApkInstallButton(dialog: BaseDialog, versionBinding: PercentBinding, version: Version?) {
        val activity = getActivity()
        val externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        val absolutePath = externalFilesDir?.absolutePath
        val fileName = "qhmh-" + version?.versionName + ".apk"
        val apk = File(absolutePath, fileName)
        val length = apk.length()
        val exists = apk.exists()

        // The button installs only when the file exists and its byte length equals
        // version.apkSize. A file one byte short counts as incomplete: it is deleted and the
        // button downloads it again.
        if (exists && version != null && length == version.apkSize) {
            versionBinding.tv0.visibility = View.GONE
            versionBinding.tv1.text = getString(com.dravevel.comic.R.string.main_text)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""

            versionBinding.tv1.setOnClickListener { v ->
                ClickTracker.track(v)
                val road = getActivity()
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    val authority = road.packageName + ".fileprovider"
                    val uri = FileProvider.getUriForFile(road, authority, apk)
                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(
                        Uri.fromFile(apk),
                        "application/vnd.android.package-archive"
                    )
                }
                road.startActivity(intent)
                // Type 2 updates keep the dialog open after starting the installer.
                if (version.type != 2) {
                    dialog.dismiss()
                }
            }
        } else {
            FileUtil.delete(apk.absolutePath)
            versionBinding.tv1.text = getString(com.dravevel.comic.R.string.main_text_2)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""

            versionBinding.tv1.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    ClickTracker.track(view)
                    // DownloadTask's fields are filled and the DownloadManager request is enqueued
                    // directly in this listener.
                    val downloadTask = DownloadTask(
                        getActivity(),
                        version?.url.toString(),
                        fileName
                    )
                    downloadTask.path = absolutePath
                    downloadTask.callback = object : DownloadTask.Callback {
                        override fun onSuccess(s: String?) {
                            versionBinding.tv1.visibility = View.VISIBLE
                            versionBinding.pv.visibility = View.GONE
                            // Re-runs this method after the download, so the button switches to
                            // install mode once the file size matches apkSize.
                            setupApkInstallButton(dialog, versionBinding, version)
                            val road = getActivity()
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                val authority = road.packageName + ".fileprovider"
                                val uri = FileProvider.getUriForFile(road, authority, apk)
                                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                            } else {
                                intent.setDataAndType(
                                    Uri.fromFile(apk),
                                    "application/vnd.android.package-archive"
                                )
                            }
                            road.startActivity(intent)
                            if (version == null || version.type != 2) {
                                dialog.dismiss()
                            }
                        }

                        // While downloading, both buttons are hidden and the progress view shown;
                        // onSuccess restores tv1.
                        override fun onStart() {
                            versionBinding.tv0.visibility = View.GONE
                            versionBinding.tv1.visibility = View.GONE
                            versionBinding.pv.visibility = View.VISIBLE
                        }

                        override fun onProgress(progress: Int) {
                            versionBinding.pv.setPosition(progress)
                        }

                        override fun onFailed(throwable: Throwable?) {
                        }
                    }

                    val request = DownloadManager.Request(Uri.parse(downloadTask.url))
                    request.setAllowedOverRoaming(false)
                    request.setNotificationVisibility(0)
                    request.setTitle(downloadTask.fileName)
                    request.setDescription("文件正在下载中......")
                    request.setVisibleInDownloadsUi(true)
                    val file = if (downloadTask.path == null) {
                        File(downloadTask.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), downloadTask.fileName)
                    } else {
                        File(downloadTask.path, downloadTask.fileName)
                    }
                    request.setDestinationUri(Uri.fromFile(file))
                    // The task's path now holds the full file path rather than the directory.
                    downloadTask.path = file.absolutePath
                    if (downloadTask.downloadManager == null) {
                        downloadTask.downloadManager = downloadTask.context.getSystemService("download") as DownloadManager
                    }
                    // If no DownloadManager service is available, onStart is not called and
                    // nothing is enqueued.
                    if (downloadTask.downloadManager != null) {
                        downloadTask.callback?.onStart()
                        downloadTask.downloadId = downloadTask.downloadManager!!.enqueue(request)
                        // Progress polling starts 500 ms after enqueueing, using the stored
                        // downloadId.
                        downloadTask.handler.postDelayed(downloadTask.progressRunnable, 500L)
                    }
                    // The completion receiver is registered on the task's context for the system
                    // download-complete broadcast.
                    downloadTask.context.registerReceiver(downloadTask.receiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
                }
            })
        }
    }

    override fun onUserInfo3(bean: Bean<UserInfo>) {
    }

    override fun onPayResult(data: Bean<PayResult>) {
    }

    /**
     * Keeps the pay items in AdStore only for a 200 result with data.
     */
    override fun onPayItems(bean: Bean<List<PayItem>>) {
        if (bean.code == 200) {
            bean.data?.let {
                AdStore.payItems = it
            }
        }
    }

    /**
     * On a 200 result with data, saves the config JSON under "config", makes it AdStore.config,
     * and may open the update dialog.
     */
    override fun onConfig(bean: Bean<Config>) {
        if (bean.code == 200 && bean.data != null) {
            val json = GsonUtil.toJson(bean.data)
            if (json != null) {
                getActivity().getSharedPreferences("config", Context.MODE_PRIVATE).edit().run {
                    putString("config", json)
                    apply()
                }
            }
            AdStore.config = bean.data!!

            val version = bean.data!!.version
            // The dialog opens only when version.type is positive and versionCode is above 73; for
            // example, versionCode 74 with type 1 shows it, while 73 does not.
            if (version != null && version.type > 0 && version.versionCode > 73) {
                val dialogView = layoutInflater.inflate(R.layout.dialog_version, null, false)
                val copy = dialogView.findViewById<TextView>(com.dravevel.comic.R.id.copy)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(com.dravevel.comic.R.id.copy)}")
                val pv = dialogView.findViewById<PercentView>(com.dravevel.comic.R.id.pv)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(com.dravevel.comic.R.id.pv)}")
                val tv0 = dialogView.findViewById<TextView>(R.id.tv0)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv0)}")
                val tv1 = dialogView.findViewById<TextView>(R.id.tv1)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv1)}")
                val tvContent = dialogView.findViewById<TextView>(com.dravevel.comic.R.id.tv_content)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(com.dravevel.comic.R.id.tv_content)}")
                val tvTitle = dialogView.findViewById<TextView>(R.id.tv_title)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.tv_title)}")
                val tvTitleSub = dialogView.findViewById<TextView>(com.dravevel.comic.R.id.tv_title_sub)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(com.dravevel.comic.R.id.tv_title_sub)}")
                val divider = dialogView.findViewById<View>(R.id.view)
                    ?: throw NullPointerException("Missing required view with ID: ${dialogView.resources.getResourceName(R.id.view)}")
                // The dialog binding is assembled by hand from the views looked up above, like
                // createBinding does for the activity.
                val root = dialogView as FrameLayout
                val dialogUtil = PercentBinding(
                    root,
                    copy,
                    pv,
                    tv0,
                    tv1,
                    tvContent,
                    tvTitle,
                    tvTitleSub,
                    divider
                )

                tvTitle.text = version.title
                tvTitleSub.text = version.subtitle
                tvContent.text = version.content

                // Scrollable content with the scroll listener and post-layout runnable is set up
                // only from Android M, where setOnScrollChangeListener exists on View.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tvContent.movementMethod = ScrollingMovementMethod.getInstance()
                    tvContent.setOnScrollChangeListener(VersionContentScrollListener(dialogUtil))
                    tvContent.post(VersionContentRunnable(dialogUtil))
                }

                val dialog = BaseDialog(getActivity(), root, 17)
                dialog.setSize(true, false)
                dialog.apply()

                // Type 2 makes the dialog non-cancelable and replaces the dismiss button with one
                // that finishes this activity; other types show a dismiss button instead.
                if (version.type == 2) {
                    dialog.cancelable = false
                    dialog.setCancelable(false)
                    tv0.visibility = View.GONE
                    copy.visibility = View.VISIBLE
                    copy.setOnClickListener { finish() }
                } else {
                    copy.visibility = View.GONE
                    tv0.setOnClickListener { dialog.dismiss() }
                }

                // The action button is configured before show, so it is ready when the dialog
                // appears.
                setupApkInstallButton(dialog, dialogUtil, version)
                dialog.show()
            }
        }
    }

    /**
     * After a task completes, it posts event 122 to refresh the user and schedules the next
     * pending reminder.
     */
    override fun onFinishTask(bean: Bean<FinishTaskBean>) {
        if (bean.code == 200) {
            EventBus.getDefault().post(ErrorEvent<Any?>(122, null))
            scheduleTaskReminder()
        }
    }

    /**
     * Reads the root's size in a posted runnable, because width and height are still 0 before the
     * first layout pass.
     */
    override fun initData() {
        (binding as ActivityMainBinding).rl.post {
            AdStore.width = (binding as ActivityMainBinding).rl.width
            AdStore.height = (binding as ActivityMainBinding).rl.height
        }
        (binding as ActivityMainBinding).navBar.setOnSelectListener(object : BottomNavigationBar.OnSelectListener {
            // Every tab selection swaps the fragment and posts event 100 with the index, so
            // onEvent can adjust the tint and the shelf ad.
            override fun onSelect(view: View, i: Int) {
                fragmentUtil.showFragment(i)
                EventBus.getDefault().post(ErrorEvent(100, i))
            }
        })
        homeFragment.scrollListener = object : OnHeaderScrollListener {
            // percent is height / currentPage, capped at 1, and a value above 0.5 switches to a
            // light status bar. For example, 300/400 = 0.75 gives light and 100/400 = 0.25 gives
            // dark. A zero currentPage gives Infinity, capped to 1, or NaN when height is also 0,
            // which counts as dark.
            override fun onSizeChanged(currentPage: Int, height: Int) {
                var percent = height * 1.0f / currentPage
                percent = if (percent > 1) 1f else percent
                if (percent > .5f) {
                    // Only real changes of state reach setLightStatusBar and the home fragment's
                    // tab style.
                    if (!lightStatusBar) {
                        setLightStatusBar(true)
                        homeFragment.updateTabStyle(true)
                    }
                } else {
                    if (lightStatusBar) {
                        setLightStatusBar(false)
                        homeFragment.updateTabStyle(false)
                    }
                }
            }
        }
    }

    /**
     * Only failures are surfaced, as an error toast with the server message.
     */
    override fun onUserInfo2(bean: Bean<UserInfo>) {
        if (bean.code != 200 || bean.data == null) {
            ToastUtils.showError(getActivity(), bean.msg)
        }
    }

    override fun onError2(throwable: Throwable) {
        ToastUtils.showError(getActivity(), throwable.message)
    }

    /**
     * The index is only checked to be 0 to 3, and null does nothing; the scale itself comes from
     * homeFragment.currentTab. Only a scale of exactly 1f gives a light bar, so sub-tab 3 is light
     * and an unknown sub-tab maps to 0f, which is dark.
     */
    fun updateStatusBarTint(index: Int?) {
        index?.let { currentIndex ->
            if (currentIndex == 0 || currentIndex == 1 || currentIndex == 2 || currentIndex == 3) {
                val scale = when (homeFragment.currentTab) {
                    0 -> homeFragment.vipScale
                    1 -> homeFragment.hotScale
                    2 -> homeFragment.recommendScale
                    3 -> 1.0f
                    else -> 0f
                }

                if (scale == 1f) {
                    if (!lightStatusBar) {
                        setLightStatusBar(true)
                    }
                } else {
                    if (lightStatusBar) {
                        setLightStatusBar(false)
                    }
                }
            }
        }
    }

    override fun onPayOrder(checkoutCounter: Bean<String>) {
    }

    override fun onPayUrl(bean: Bean<String>) {
    }

    /**
     * Non-empty results make the first ad AdStore.splashAd and show its icon in AdDialog; empty or
     * null lists show nothing.
     */
    override fun onAds(t: Bean<List<AD>>) {
        if (t.code == 200) {
            val data = t.data
            if (!(data == null || data.isEmpty())) {
                AdStore.splashAd = t.data!![0]
                val icon = t.data!![0].icon
                AdDialog(getActivity(), icon).dialog?.show()
            }
        }
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
    }

    /**
     * Shows or hides the dot on one tab and records the time it was last shown in the "dotTime"
     * preferences. The tabs exist only after initView2, and an index outside 0 to 3 throws.
     */
    fun setTabDotVisible(tabIndex: Int, index: Boolean) {
        (binding as ActivityMainBinding).navBar.also { bottomNavigationBar ->
            bottomNavigationBar.tabs!!.get(tabIndex).view.findViewById<TextView>(com.melvitix.tools.R.id.dot).visibility =
                if (index) View.VISIBLE else View.GONE
            if (index) {
                getActivity()
                    .getSharedPreferences("dotTime", Context.MODE_PRIVATE)
                    .edit()
                    .putLong("dotTime", System.currentTimeMillis())
                    .apply()
            }
        }
    }

    /**
     * Opens the book animation with the posted bitmap and size, and starts the reader with the
     * event's bundle once it has opened. onResume closes the view again after a return from the
     * reader.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(events: OpenBookEvent) {
        (binding as ActivityMainBinding).pageView.setOnOpenListener(object : OpenBookView.OnOpenListener {
            override fun onBookOpened() {
                ActivityStack.startActivity(
                    ComicReadActivityV2::class.java,
                    events.bundle
                )
            }
        })
        (binding as ActivityMainBinding).pageView.open(events.bitmap, events.width, events.height)
    }

    companion object {
        const val Status = 0
    }
}
