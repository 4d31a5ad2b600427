/*
 * Drives a rewards screen with a daily sign-in card and two task lists, hosted either by
 * MainActivity as a tab or by WelfareActivity on its own, chosen by isWelfarePage. initView gets
 * three view models, stored in fields typed as callback interfaces, watches
 * AdStore.userInfoLiveData and asks for the first task load. Results come back through the
 * SignInCallback, TaskCallback and FinishTaskCallback overrides, which fill signInInfo, move
 * loginState and feed the two adapters. Task taps open other activities, a rewarded video or a
 * double-gold dialog. The companion helpers route dialog and ad results back into the view models,
 * and onEvent reacts to numbered EventBus codes by reloading.
 */
package app.comic.home

import android.content.Context
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding

import cn.zalretro.adsuyi.ad.ADSuyiRewardVodAd
import cn.zalretro.adsuyi.ad.entity.ADSuyiExtraParams
import cn.zalretro.adsuyi.ad.listener.ADSuyiRewardVodAdListener

import com.dravevel.comic.mvvm.model.bean.AdGroup
import com.dravevel.comic.mvvm.model.bean.FinishTaskBean
import com.dravevel.comic.mvvm.model.bean.SignIn
import com.dravevel.comic.mvvm.model.bean.Task
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.view.activity.CategoryActivity
import com.dravevel.comic.mvvm.view.activity.MainActivity
import com.dravevel.comic.mvvm.view.activity.SafeActivity
import com.dravevel.comic.mvvm.view.activity.SetUpEditActivity
import com.dravevel.comic.mvvm.view.activity.WalletActivity
import com.dravevel.comic.mvvm.view.activity.WelfareActivity
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.nestedscrolling.SpringLayout

import java.text.SimpleDateFormat
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ad.store.AdStore
import app.ui.binding2.DialogGoldCoinDoubledBinding
import app.ui.binding2.FragmentWelfareBinding
import app.ui.binding2.TitleItemBinding
import app.callback.FinishTaskCallback
import app.callback.LabelCallback
import app.callback.LoginCallback
import app.callback.SignInCallback
import app.callback.TaskCallback
import app.callback.TextCallback
import app.adapter.TaskAdapter
import app.ad.LoginAuthHelper
import app.ad.RewardVodAdLoader.RewardAdListener as RewardVodAdListener
import app.ad.StringDecoder
import app.viewmodel.FinishTaskViewModel
import app.viewmodel.SignInPresenter
import app.viewmodel.TaskViewModel
import app.ui.base.BaseFragment
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHelper
import app.ui.picker.DialogWrapper
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import app.util.JsonUtil
import app.util.ToastHolder
import app.core.util.text.MessageUtils

import unnamed.ChapterActionClickListener
import unnamed.SignInDialogClickListener
import com.dravevel.comic.R
import android.text.Spanned

/**
 * 福利页面-任务清单
 */
class WelfareFragment : BaseFragment<FragmentWelfareBinding>(), SignInCallback,
    TaskCallback, FinishTaskCallback {
    /**
     * Latest user from AdStore.userInfoLiveData. A null value is treated as logged out, and
     * login-gated taps then open the login dialog instead.
     */
    @JvmField
    var userInfo: UserInfo? = null
    /**
     * SignInPresenter view model seen as a TextCallback. onComplete is called when a user appears,
     * on pull-to-refresh and at the start of onSignIn; onText is called only from handleAdCallback
     * type 2.
     */
    @JvmField
    var signInPresenter: TextCallback? = null
    /**
     * TaskViewModel seen as a LoginCallback. onLoggedOut is called at start, on refresh, on
     * several EventBus codes and after a finished task or counted reward, and onTaskLoaded
     * receives what follows. onLoginSuccess(taskId, flag) is called after task 5 and from
     * handleAdCallback type 1.
     */
    @JvmField
    var taskPresenter: LoginCallback? = null
    /**
     * FinishTaskViewModel seen as a LabelCallback. onLabel receives a task id: "11" from
     * onTaskLoaded, "4" on event 118, or the value passed to handleAdCallback type 0.
     */
    @JvmField
    var rewardPresenter: LabelCallback? = null
    /**
     * Adapter for the filtered normal tasks. It is created in initView, so initListeners can
     * attach its click listener only after that has run.
     */
    @JvmField
    var normalAdapter: TaskAdapter? = null
    /**
     * Adapter for the novice tasks, which are shown without filtering.
     */
    @JvmField
    var noviceAdapter: TaskAdapter? = null

    /**
     * Read by handleAdCallback. For type 0 it gates the onLabel call and is cleared afterwards;
     * for types 1 and 2 it becomes the "1" or "0" string argument.
     */
    @JvmField
    var pendingReward: Boolean = false
    /**
     * Picks the host cast used throughout: true means WelfareActivity, false means MainActivity. A
     * value that does not match the real host makes those casts throw ClassCastException. When
     * true, the back buttons are shown and the tab badge is not updated.
     */
    @JvmField
    var isWelfarePage: Boolean = false
    /**
     * Set only by onSignInStatus on a 200 response with data. onClick and updateLoginView read
     * todaySign, days, currentScore, nextScore and scoreList from it.
     */
    @JvmField
    var signInInfo: SignIn? = null
    /**
     * 0 means no user, 1 means a user is known, 2 means the sign-in status has also loaded.
     * updateLoginView draws from it.
     */
    @JvmField
    var loginState: Int = 0

    override fun createBinding(): FragmentWelfareBinding {
        return FragmentWelfareBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // All setup is skipped when the fragment has no context, so the view models, observer and
        // adapters then stay unset.
        context?.let { context: Context ->
            if (isWelfarePage) {
                (activity as WelfareActivity).setLightStatusBar(false)
                (binding as FragmentWelfareBinding).ivBackOffWhite.setVisibility(View.VISIBLE)
                (binding as FragmentWelfareBinding).ivBackOff.setVisibility(View.VISIBLE)
            } else {
                (activity as MainActivity).setLightStatusBar(true)
            }
            // Gives the faded header and the black title a top padding equal to the system
            // status_bar_height dimension, so their content sits below the status bar. If the
            // resource id is not found (0), the padding passed is -1.
            val bindingDecoded = binding as FragmentWelfareBinding
            val barHeight1 = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            bindingDecoded.fl.setPadding(0, if (barHeight1 > 0) context.resources.getDimensionPixelSize(barHeight1) else -1, 0, 0)
            val bindingDecryptedA = binding as FragmentWelfareBinding
            val barHeight2 = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            bindingDecryptedA.blackTitle.setPadding(0, if (barHeight2 > 0) context.resources.getDimensionPixelSize(barHeight2) else -1, 0, 0)
            // The view models are scoped to this fragment, so a refresh or a later event reaches
            // the same instances.
            signInPresenter = ViewModelHelper.getViewModel(this@WelfareFragment, SignInPresenter::class.java)
            taskPresenter = ViewModelHelper.getViewModel(this@WelfareFragment, TaskViewModel::class.java)
            rewardPresenter = ViewModelHelper.getViewModel(this@WelfareFragment, FinishTaskViewModel::class.java)
            // Runs on every user update. Once loginState is 2 it is kept, and only event 107
            // resets it. Otherwise a null user gives 0, while a non-null user gives 1 and asks
            // signInPresenter for the sign-in status.
            AdStore.userInfoLiveData.observe(this@WelfareFragment, object : Observer<Any?> {
                override fun onChanged(data: Any?) {
                    val bean: Bean<UserInfo> = data as Bean<UserInfo>
                    userInfo = bean.data
                    if (loginState != 2) {
                        loginState = if (userInfo == null) 0 else 1
                        if (userInfo != null && signInPresenter != null) {
                            signInPresenter!!.onComplete()
                        }
                    }
                    updateLoginView()
                }
            })
            (binding as FragmentWelfareBinding).cvNormal.setVisibility(View.GONE)
            (binding as FragmentWelfareBinding).cvNovice.setVisibility(View.GONE)
            // Nested scrolling is turned off on both lists, so they scroll with the outer
            // NestedScrollView and its header fade instead of on their own.
            normalAdapter = TaskAdapter(context)
            (binding as FragmentWelfareBinding).rvNormal.setLayoutManager(LinearLayoutManager(activity))
            (binding as FragmentWelfareBinding).rvNormal.setAdapter(normalAdapter)
            (binding as FragmentWelfareBinding).rvNormal.setNestedScrollingEnabled(false)
            noviceAdapter = TaskAdapter(context)
            (binding as FragmentWelfareBinding).rvNovice.setLayoutManager(LinearLayoutManager(activity))
            (binding as FragmentWelfareBinding).rvNovice.setAdapter(noviceAdapter)
            (binding as FragmentWelfareBinding).rvNovice.setNestedScrollingEnabled(false)
            // First task load; its result arrives in onTaskLoaded, which fills the adapters
            // created just above.
            taskPresenter?.onLoggedOut()
        }
    }

    /**
     * Click target for the views registered in initListeners; ids that match no branch are
     * ignored.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // back buttons
            R.id.iv_back, R.id.iv_back_white -> {
                activity?.finish()
            }

            // login entry
            R.id.tv_login -> if (userInfo == null) {
                // Does nothing when a user is already present.
                LoginAuthHelper.INSTANCE.showLoginDialog(activity)
            }

            // daily sign-in
            R.id.tv_sign_in -> {
                // Acts only when the sign-in status has loaded and todaySign is 0. If it is 1 or
                // the status is still unknown, the tap does nothing.
                if (signInInfo != null && signInInfo!!.todaySign == 0) {
                    activity
                    val id: String? = userInfo!!.id
                    val map = HashMap<String, String?>()
                    map.put("userId", if (id == null) "Unknow" else id)
                    map.put(
                        "time",
                        SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    )
                    val signIn: SignIn = signInInfo!!
                    context?.let { context: Context ->
                        val popup: DialogGoldCoinDoubledBinding = DialogGoldCoinDoubledBinding.inflate(layoutInflater)
                        // Both cancel flags are turned off, so only the close and container
                        // listeners attached below react to the user.
                        val dialog: DialogWrapper = DialogWrapper(context, popup.root, Gravity.CENTER)
                        dialog.apply()
                        dialog.setCancelable(false)
                        dialog.cancelable = false
                        popup.numberOfGoldCoins.setText("x" + signIn.currentScore)
                        // The close view and the container get SignInDialogClickListener with
                        // modes 0 and 1, each carrying the dialog, this fragment and the SignIn
                        // snapshot.
                        popup.close.setOnClickListener(SignInDialogClickListener(0, dialog, this, signIn))
                        popup.shakeView.shake()
                        popup.shakeView.setDrag(true)
                        popup.container.setOnClickListener(SignInDialogClickListener(1, dialog, this, signIn))
                        // The tip is built from three resource strings passed through
                        // StringDecoder.decodeWithSalt, with the day count and the next score
                        // (plus a decoded unit) between them. A missing resource contributes an
                        // empty piece.
                        val days: String = signIn.days.toString() + "天"
                        val unit: String? = getString(R.string.wallet_pay_item_unit_text)
                        val score: String = signIn.nextScore + (if (unit != null) StringDecoder.decodeWithSalt(unit, "") else "").toString()
                        val builder = SpannableStringBuilder()
                        val first: String? = getString(R.string.welfare_first)
                        builder.append(if (first != null) StringDecoder.decodeWithSalt(first, "") else "").append(days)
                        val second: String? = getString(R.string.welfare_second)
                        builder.append(if (second != null) StringDecoder.decodeWithSalt(second, "") else "").append(score)
                        val third: String? = getString(R.string.welfare_third)
                        builder.append(if (third != null) StringDecoder.decodeWithSalt(third, "") else "")
                        // Highlight ranges come from indexOf on the full text, which finds the
                        // first occurrence. For example, with a 5-character first piece and days
                        // "7天", daysStart is 5 and daysEnd is 7.
                        val daysStart: Int = builder.toString().indexOf(days)
                        val daysEnd: Int = days.length + daysStart
                        val scoreStart: Int = builder.toString().indexOf(score)
                        val scoreEnd: Int = score.length + scoreStart
                        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.task_highlight)), daysStart, daysEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.task_highlight)), scoreStart, scoreEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        popup.laySignTips.setText(builder)
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Registers click handlers and scroll behaviour. The two adapter listeners are attached only
     * if initView has already created the adapters.
     */
    override fun initListeners() {
        (binding as FragmentWelfareBinding).tvSignIn.setOnClickListener(this)
        (binding as FragmentWelfareBinding).tvLogin.setOnClickListener(this)
        (binding as FragmentWelfareBinding).ivBackOff.setOnClickListener(this)
        (binding as FragmentWelfareBinding).ivBackOffWhite.setOnClickListener(this)
        (binding as FragmentWelfareBinding).sl.setRefreshEnabled(true)
        (binding as FragmentWelfareBinding).sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
            // Pull-down overscroll enlarges the top image. For example, an offset of 50 on a
            // layout 1000 px tall gives 50/1000*4+1 = 1.2. Negative offsets leave the scale
            // unchanged.
            override fun onOverScrolled(offset: Float) {
                if (offset > 0) {
                    val scale: Float = offset / bindingOf(this@WelfareFragment).sl.getHeight() * 4 + 1
                    bindingOf(this@WelfareFragment).ivTop.setScaleX(scale)
                    bindingOf(this@WelfareFragment).ivTop.setScaleY(scale)
                }
            }
        })
        (binding as FragmentWelfareBinding).scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Moves the top image's content by the same scrollY as the page.
                bindingOf(this@WelfareFragment).ivTop.scrollTo(0, scrollY)
                val barHeight: Int =
                    context!!.getResources().getIdentifier("status_bar_height", "dimen", "android")
                // top is the image's bottom edge minus the status bar height; it becomes bottom +
                // 1 when the dimension is missing, because -1 is subtracted.
                val top: Int =
                    bindingOf(this@WelfareFragment).ivTop.getBottom() - (if (barHeight > 0) context!!.getResources()
                        .getDimensionPixelSize(barHeight) else -1)
                // Fade progress is scrollY divided by (top minus 80dp). For example, top 600 px at
                // density 3 leaves 600-240 = 360, so scrollY 180 gives 0.5. From 360 px on it is
                // clamped to 1.
                val progress: Float =
                    scrollY * 1f / (top - (80 * context!!.getResources().getDisplayMetrics().density).toInt())
                val factor: Float = if (progress > 1) 1F else progress
                // The black title fades in while the header underneath fades out by the same
                // amount.
                bindingOf(this@WelfareFragment).blackTitle.setAlpha(factor)
                bindingOf(this@WelfareFragment).fl.setAlpha(1 - factor)
                // lightStatusBar is set to true only when the fade is exactly 1, and to false
                // otherwise. The checks call the setter only on a change, not on every scroll
                // event.
                if (factor == 1F) {
                    if (!isWelfarePage) {
                        if (!(activity as MainActivity).lightStatusBar) {
                            (activity as MainActivity).setLightStatusBar(true)
                        }
                    } else {
                        if (!(activity as WelfareActivity).lightStatusBar) {
                            (activity as WelfareActivity).setLightStatusBar(true)
                        }
                    }
                } else {
                    if (!isWelfarePage) {
                        if ((activity as MainActivity).lightStatusBar) {
                            (activity as MainActivity).setLightStatusBar(false)
                        }
                    } else {
                        if ((activity as WelfareActivity).lightStatusBar) {
                            (activity as WelfareActivity).setLightStatusBar(false)
                        }
                    }
                }
            }
        })
        (binding as FragmentWelfareBinding).sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
            // Pull-to-refresh asks again for the sign-in status and the task list; load-more is
            // not used.
            override fun onRefresh() {
                if (signInPresenter != null) {
                    signInPresenter!!.onComplete()
                }
                if (taskPresenter != null) {
                    taskPresenter!!.onLoggedOut()
                }
            }

            override fun onLoadMore() {}
        })
        if (normalAdapter != null) {
            // Normal-task taps need a user. With complete_status 0, task ids 1, 2, 3, 6, 7, 8, 9
            // and 11 open CategoryActivity, 5 plays a rewarded video and 10 opens WalletActivity;
            // other ids do nothing. Status 1 opens the double-gold dialog for the item's gold, and
            // any other status is ignored.
            normalAdapter!!.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
                override fun onItemClick(view: View?, binding: Any?, item: Any?, position: Int) {
                    val itemBinding = binding as TitleItemBinding
                    val newItem = item as Task.Item
                    if (userInfo != null) {
                        activity
                        val map = MessageUtils.newMapOfPairs(
                            "userId",
                            userInfo!!.id,
                            "taskID",
                            newItem.task_id
                        )
                        map.put("missionName", newItem.title)
                        map.put(
                            "time",
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                        )
                        when (newItem.complete_status) {
                            0 -> {
                                when (newItem.task_id) {
                                    "1", "2", "3", "6", "7", "8", "9", "11" -> {
                                        ActivityStack.startActivity(CategoryActivity::class.java)
                                    }

                                    "5" -> {
                                        // The tapped view is disabled and a ViewEnabler for it is
                                        // posted 3000 ms later, which blocks repeated taps from
                                        // starting several ad loads meanwhile.
                                        view?.setEnabled(false)
                                        Handler().postDelayed(ViewEnabler(view), 3000L)
                                        // Kind 0 selects the first reward slot in showRewardAd,
                                        // and the task id travels with the ad listener.
                                        showRewardAd(this@WelfareFragment, newItem.task_id!!, 0)
                                    }

                                    "10" -> {
                                        ActivityStack.startActivity(WalletActivity::class.java)
                                    }
                                }
                            }

                            1 -> {
                                if (newItem.task_id != null) {
                                    // The item's gold and id go to the double-gold dialog; an item
                                    // with a null id is skipped.
                                    showDoubleGoldDialog(
                                        this@WelfareFragment,
                                        newItem.gold,
                                        newItem.task_id!!
                                    )
                                }
                            }
                        }
                    } else {
                        activity
                        val map = HashMap<String, String?>()
                        map.put("userId", null)
                        map.put("taskID", newItem.task_id)
                        map.put("missionName", newItem.title)
                        map.put(
                            "time",
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                        )
                        // Without a user, any normal task tap only opens the login dialog.
                        LoginAuthHelper.INSTANCE.showLoginDialog(activity)
                    }
                }
            }
        }
        if (noviceAdapter != null) {
            // Novice-task taps need a user. With status 0, task 21 opens SetUpEditActivity and 20
            // opens SafeActivity; with status 1, the double-gold dialog is shown for items that
            // have an id.
            noviceAdapter!!.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
                override fun onItemClick(view: View?, binding: Any?, item: Any?, position: Int) {
                    val itemBinding = binding as TitleItemBinding
                    val newItem = item as Task.Item
                    if (userInfo != null) {
                        when (newItem.complete_status) {
                            0 -> {
                                when (newItem.task_id) {
                                    "21" -> ActivityStack.startActivity(SetUpEditActivity::class.java)
                                    "20" -> ActivityStack.startActivity(SafeActivity::class.java)
                                }
                                activity
                                val map = MessageUtils.newMapOfPairs(
                                    "userId",
                                    userInfo!!.id,
                                    "taskID",
                                    newItem.task_id
                                )
                                map.put("missionName", newItem.title)
                                map.put(
                                    "time",
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                                )
                            }

                            1 -> {
                                if (newItem.task_id != null) {
                                    showDoubleGoldDialog(
                                        this@WelfareFragment,
                                        newItem.gold,
                                        newItem.task_id!!
                                    )
                                }
                                activity
                                val map = MessageUtils.newMapOfPairs(
                                    "userId",
                                    userInfo!!.id,
                                    "taskID",
                                    newItem.task_id
                                )
                                map.put("missionName", newItem.title)
                                map.put(
                                    "time",
                                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                                )
                            }
                        }
                    } else {
                        // Without a user, any novice task tap only opens the login dialog.
                        LoginAuthHelper.INSTANCE.showLoginDialog(activity)
                    }
                }
            }
        }
    }

    /**
     * Redraws the header from loginState. State 1 only swaps the layouts, so the sign-in texts are
     * filled only once state 2 is reached with both a user and signInInfo present.
     */
    fun updateLoginView() {
        when (loginState) {
            0 -> {
                (binding as FragmentWelfareBinding).layLogin.setVisibility(View.GONE)
                (binding as FragmentWelfareBinding).layNotLogin.setVisibility(View.VISIBLE)
            }

            1 -> {
                if (userInfo != null) {
                    (binding as FragmentWelfareBinding).layLogin.setVisibility(View.VISIBLE)
                    (binding as FragmentWelfareBinding).layNotLogin.setVisibility(View.GONE)
                }
            }

            2 -> {
                if (userInfo != null) {
                    (binding as FragmentWelfareBinding).layLogin.setVisibility(View.VISIBLE)
                    (binding as FragmentWelfareBinding).layNotLogin.setVisibility(View.GONE)
                    if (signInInfo != null) {
                        val prefix: String? = getString(R.string.welfare_prefix)
                        var signText: String? = ""
                        // Streak label is the decoded prefix plus the day count plus "天"; a
                        // missing prefix resource leaves just the number and unit.
                        val days: String =
                            (if (prefix == null) "" else StringDecoder.decodeWithSalt(prefix, "")) + signInInfo!!.days + "天"
                        (binding as FragmentWelfareBinding).tvSignInSuccessive.setText(days)
                        (binding as FragmentWelfareBinding).tvCoin.setText(userInfo!!.score.toString())
                        val tips: String? = getString(R.string.welfare_tips_2)
                        var mission: String? =
                            if (tips == null) "" else StringDecoder.decodeWithSalt(tips, "")
                        // After today's sign-in with a non-empty scoreList, the default tip is
                        // replaced by the decoded remain text, the score at index days and the
                        // unit. The index is clamped to the last entry, so days 9 with 7 scores
                        // uses index 6.
                        val scoreList: List<String>? = signInInfo!!.scoreList
                        if (scoreList != null && signInInfo!!.todaySign == 1 && !scoreList.isEmpty()) {
                            var position: Int = signInInfo!!.days
                            if (position >= scoreList.size) position = scoreList.size - 1
                            val remain: String? = getString(R.string.welfare_remain)
                            val unit: String? = getString(R.string.wallet_pay_item_unit_text)
                            mission =
                                (if (remain == null) "" else StringDecoder.decodeWithSalt(remain, "")) + scoreList[position] +
                                        (if (unit == null) "" else StringDecoder.decodeWithSalt(unit, ""))
                        }
                        (binding as FragmentWelfareBinding).tvSignInTips.setText(mission)
                        // The button text, text colour and background all switch on todaySign ==
                        // 1: the signed text, the secondary colour and btn_done versus the
                        // unsigned text, the on-accent colour and btn_theme.
                        if (signInInfo!!.todaySign == 1) {
                            val signed: String? = getString(R.string.welfare_signed)
                            if (signed != null) {
                                signText = StringDecoder.decodeWithSalt(signed, "")
                            }
                        } else {
                            val unsigned: String? = getString(R.string.welfare_unsigned)
                            if (unsigned != null) {
                                signText = StringDecoder.decodeWithSalt(unsigned, "")
                            }
                        }
                        (binding as FragmentWelfareBinding).tvSignIn.setText(signText)
                        context?.let { ctx: Context ->
                            (binding as FragmentWelfareBinding).tvSignIn.setTextColor(
                                (if (signInInfo!!.todaySign == 1) ContextCompat.getColor(
                                    ctx,
                                    R.color.text_secondary
                                ) else ContextCompat.getColor(ctx, R.color.text_on_accent))
                            )
                        }
                        (binding as FragmentWelfareBinding).tvSignIn.setBackgroundResource(if (signInInfo!!.todaySign == 1) R.drawable.btn_done else R.drawable.btn_theme)
                    }
                }
            }
        }
    }

    /**
     * Walks the items in order: the first one with complete_status 1 turns tab 2's dot on and
     * returns, and each item before it turns the dot off. An empty list leaves the dot as it was.
     * When both lists are non-empty, onTaskLoaded calls this for the novice list last, so that
     * call decides the final state.
     */
    fun updateTaskBadge(items: List<Task.Item>) {
        for (element in items) {
            if (element.complete_status == 1) {
                (activity as MainActivity).setTabDotVisible(2, true)
                return
            }
            (activity as MainActivity).setTabDotVisible(2, false)
        }
    }

    /**
     * Asks for the sign-in status again before looking at the result. On 200 with data it shows
     * the decoded toast and posts ErrorEvent code 112.
     */
    override fun onSignIn(data: Bean<SignIn>) {
        if (signInPresenter != null) {
            signInPresenter!!.onComplete()
        }
        if (data.code == 200 && data.data != null) {
            activity
            val uid: String? = userInfo!!.id
            val params = HashMap<String, String?>()
            params.put("userId", uid)
            params.put(
                "time",
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
            )
            val hostActivity = activity
            val text: String? = getString(R.string.welfare_toast)
            // An empty decoded message or a detached fragment skips the toast. ToastHolder.toast
            // is created once and reused, and duration 0 is Toast.LENGTH_SHORT.
            val message = if (text != null) StringDecoder.decodeWithSalt(text, "") else ""
            if (hostActivity != null && message != "") {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(hostActivity, message, 0)
                }
                ToastHolder.toast?.setDuration(0)
                ToastHolder.toast?.setText(message)
                ToastHolder.toast?.show()
            }
            EventBus.getDefault().post(ErrorEvent<Any?>(112, null))
        }
    }

    /**
     * On 200 with data it shows the same toast as onSignIn, posts ErrorEvent code 122 and reloads
     * the task list.
     */
    override fun onCountLoaded(data: Bean<Int>) {
        if (data.code == 200 && data.data != null) {
            val hostActivity = activity
            val text: String? = getString(R.string.welfare_toast)
            val message = if (text != null) StringDecoder.decodeWithSalt(text, "") else ""
            if (hostActivity != null && message != "") {
                if (ToastHolder.toast == null) {
                    ToastHolder.toast = Toast.makeText(hostActivity, message, 0)
                }
                ToastHolder.toast?.setDuration(0)
                ToastHolder.toast?.setText(message)
                ToastHolder.toast?.show()
            }
            EventBus.getDefault().post(ErrorEvent<Any?>(122, null))
            if (taskPresenter != null) {
                taskPresenter!!.onLoggedOut()
            }
        }
    }

    /**
     * Only a successful response with data moves the screen to state 2. Failures keep the previous
     * signInInfo and state.
     */
    override fun onSignInStatus(data: Bean<SignIn>) {
        if (data.code == 200 && data.data != null) {
            signInInfo = data.data
            loginState = 2
            updateLoginView()
        }
    }

    /**
     * Normal tasks are filtered before display. Task "1" is kept only when adStatus is 1 and
     * adDisplay.ad946030584 is 1, task "4" likewise with adDisplay.ad945684945, and every other
     * task is kept. A null or empty normal list leaves its card and adapter untouched.
     */
    override fun onTaskLoaded(data: Bean<Task>) {
        if (data.code == 200 && data.data != null) {
            data.data?.let { task: Task ->
                task.normal?.let { normalTasks: List<Task.Item> ->
                    if (!normalTasks.isEmpty()) {
                        val filteredTasks: MutableList<Task.Item> = ArrayList<Task.Item>()
                        var index: Int = 0
                        val sizeTasks: Int = normalTasks.size
                        while (index < sizeTasks) {
                            val task: Task.Item = normalTasks[index]
                            if (task.task_id == "1") {
                                if (AdStore.appConfig.adStatus == 1) {
                                    val adDisplay = AdStore.appConfig.adDisplay
                                    if (adDisplay != null && adDisplay.ad946030584 == 1) {
                                        filteredTasks.add(task)
                                    }
                                }
                            } else if (task.task_id == "4") {
                                if (AdStore.appConfig.adStatus == 1) {
                                    val adDisplay = AdStore.appConfig.adDisplay
                                    if (adDisplay != null && adDisplay.ad945684945 == 1) {
                                        filteredTasks.add(task)
                                    }
                                }
                            } else {
                                filteredTasks.add(task)
                            }
                            index++
                        }
                        if (normalAdapter != null) {
                            normalAdapter!!.setData(filteredTasks)
                        }
                        // allClaimed stays true only if every filtered task except "11" has
                        // complete_status other than 0; an empty filtered list also counts. For
                        // example, statuses 1 and 2 plus "11" at 0 give true, which reports task
                        // "11" via onLabel. This runs on every load while the condition holds.
                        var allClaimed: Boolean = true
                        var idx: Int = 0
                        val sizeFilt: Int = filteredTasks.size
                        while (idx < sizeFilt) {
                            val task: Task.Item = filteredTasks[idx]
                            if (task.task_id.equals("11") || task.complete_status != 0) {
                                idx++
                                continue
                            } else {
                                allClaimed = false
                                break
                            }
                        }
                        if (allClaimed && rewardPresenter != null) {
                            rewardPresenter!!.onLabel("11")
                        }
                        if (!isWelfarePage) {
                            updateTaskBadge(filteredTasks)
                        }
                        // The filtered list is also written as JSON through
                        // MessageUtils.savePreferenceString. This is skipped when JsonUtil returns
                        // null or the fragment is detached.
                        context?.let { context: Context ->
                            val jsonTasks: String? = JsonUtil.toJson(filteredTasks)
                            if (jsonTasks != null) {
                                MessageUtils.savePreferenceString(
                                    context,
                                    "context",
                                    "taskList",
                                    "title",
                                    jsonTasks,
                                    "content",
                                    "taskList",
                                    0,
                                    "taskList",
                                    jsonTasks
                                )
                            }
                        }
                        (binding as FragmentWelfareBinding).cvNormal.setVisibility(View.VISIBLE)
                    }
                }
                // Novice tasks skip the ad filter and the all-claimed check; a null or empty list
                // keeps the card hidden.
                task.novice?.let { noviceTasks: List<Task.Item> ->
                    if (!noviceTasks.isEmpty()) {
                        if (noviceAdapter != null) {
                            noviceAdapter!!.setData(noviceTasks)
                        }
                        (binding as FragmentWelfareBinding).cvNovice.setVisibility(View.VISIBLE)
                        if (!isWelfarePage) {
                            updateTaskBadge(noviceTasks)
                        }
                    }
                }
            }
        }
    }

    /**
     * Errors are dropped, so the screen keeps whatever it last showed.
     */
    override fun onError(throwable: Throwable) {
    }

    /**
     * Main-thread EventBus handler. Codes 103, 111, 122, 117 and 119 reload tasks; 107 also resets
     * loginState to 0, the only path here that leaves state 2; 118 reports task "4". Other codes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        when (event.code) {
            103, 111, 122, 117, 119 -> {
                taskPresenter?.onLoggedOut()
            }

            107 -> {
                taskPresenter?.onLoggedOut()
                loginState = 0
                updateLoginView()
            }

            118 -> {
                if (rewardPresenter != null) {
                    rewardPresenter!!.onLabel("4")
                }
            }
        }
    }

    /**
     * On success it reloads the list, and first calls onLoginSuccess("5", "0") if the finished
     * task is "5". A null payload makes the nullable equals return false, which skips that call.
     * Non-200 codes do nothing.
     */
    override fun onFinishTask(data: Bean<FinishTaskBean>) {
        if (data.code == 200) {
            if (data.data?.taskId.equals("5")) {
                if (taskPresenter != null) {
                    taskPresenter!!.onLoginSuccess("5", "0")
                }
            }
            if (taskPresenter != null) {
                taskPresenter!!.onLoggedOut()
            }
        }
    }

    /**
     * Static helpers, which take the fragment as an argument so that listener objects and outside
     * callers can reach its state.
     */
    companion object {
        /**
         * Used by the scroll listeners to get the typed binding.
         */
        @JvmStatic
        fun bindingOf(fragment: WelfareFragment): FragmentWelfareBinding {
            return fragment.binding as FragmentWelfareBinding
        }

        /**
         * Reuses the sign-in popup layout with the item's gold and a decoded fixed tip. The close
         * view and the container get ChapterActionClickListener with modes 0 and 1, carrying the
         * gold and task id. Nothing is shown if the fragment has no context.
         */
        @JvmStatic
        fun showDoubleGoldDialog(
            fragment: WelfareFragment,
            gold: String?,
            taskId: String
        ) {
            fragment.context?.let { context: Context ->
                val popup: DialogGoldCoinDoubledBinding = DialogGoldCoinDoubledBinding.inflate(fragment.layoutInflater)
                val dialog: DialogWrapper =
                    DialogWrapper(context, popup.root, Gravity.CENTER)
                dialog.apply()
                dialog.setCancelable(false)
                dialog.cancelable = false
                popup.numberOfGoldCoins.setText("x" + gold)
                popup.shakeView.shake()
                popup.shakeView.setDrag(true)
                val tips: String? = fragment.getString(R.string.welfare_tips)
                popup.laySignTips.setText(if (tips == null) "" else StringDecoder.decodeWithSalt(tips, ""))
                popup.close.setOnClickListener(
                    ChapterActionClickListener(
                        0,
                        dialog,
                        fragment,
                        gold,
                        taskId
                    )
                )
                popup.container.setOnClickListener(
                    ChapterActionClickListener(
                        1,
                        dialog,
                        fragment,
                        gold,
                        taskId
                    )
                )
                dialog.show()
            }
        }

        /**
         * Loads a rewarded video only while an activity is attached. Kind 0, 1 or 2 picks one of
         * three slot ids, and any other value falls back to the first.
         */
        @JvmStatic
        fun showRewardAd(fragment: WelfareFragment, taskId: String, kind: Int) {
            fragment.activity?.let { activity ->
                val callback: RewardAdListener =
                    RewardAdListener(
                        activity, fragment,
                        kind, taskId
                    )
                val slotId: String
                when (kind) {
                    0 -> slotId = "YOUR_REWARD_AD_ID_1"
                    1 -> slotId = "YOUR_REWARD_AD_ID_2"
                    2 -> slotId = "YOUR_REWARD_AD_ID_3"
                    else -> slotId = "YOUR_REWARD_AD_ID_1"
                }
                val ad: ADSuyiRewardVodAd =
                    ADSuyiRewardVodAd(activity)
                ADSuyiExtraParams.Builder().setVideoWithMute(false).build()
                // The RewardAdListener, built with the activity, fragment, kind and task id, is
                // wrapped in the imported RewardVodAdListener together with an AdGroup holding
                // nulls.
                ad.setListener(RewardVodAdListener(callback, AdGroup(null, null)))
                ad.loadAd(slotId)
            }
        }

        // Reports the result of a rewarded video; kind selects which presenter receives it.
        @JvmStatic
        fun handleAdCallback(fragment: WelfareFragment, type: Int, value: String) {
            // Type 0 reports the value only while pendingReward is set and then clears it, so a
            // second callback does not report again. Types 1 and 2 turn the flag into "1" or "0"
            // without clearing it, and any other type is ignored.
            when (type) {
                0 -> if (fragment.pendingReward) {
                    fragment.rewardPresenter?.onLabel(value)
                    fragment.pendingReward = false
                }

                1 -> if (fragment.taskPresenter != null) {
                    fragment.taskPresenter!!.onLoginSuccess(
                        value,
                        if (!fragment.pendingReward) "0" else "1"
                    )
                }

                2 -> if (fragment.signInPresenter != null) {
                    fragment.signInPresenter!!.onText(if (!fragment.pendingReward) "0" else "1")
                }
            }
        }
    }
}
