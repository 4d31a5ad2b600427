/*
 * Drives a VIP purchase screen. It shows the signed-in user's profile and membership state, lists
 * pay items, and turns a chosen item and pay method into an order that is paid through an external
 * app, a mini program or a web page. Results arrive through the PayCallback and UserInfoCallback
 * overrides (onPayItems, onPayOrder, onPayUrl, onPayResult), which fill the views and the fields
 * that hold the selection, pay type and counters. selectedItem is the shared state that the item
 * list, the svip card, the pay dialog and the success report all read. The lifecycle methods
 * start, pause and stop a rotating text timer and a pulsing animation on the pay button.
 */
package com.dravevel.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBinding

import com.google.gson.JsonArray
import com.dravevel.comic.app.App
import com.dravevel.comic.mvvm.model.bean.CheckoutCounter
import com.dravevel.comic.mvvm.model.bean.PayItem
import com.dravevel.comic.mvvm.model.bean.PayResult
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.dravevel.comic.mvvm.view.widget.DragFloatActionView
import com.dravevel.comic.mvvm.view.widget.ShadowLayout
import com.dravevel.comic.mvvm.view.widget.TextSwitchView
import com.dravevel.comic.mvvm.view.widget.VipIconView
import com.melvitix.tools.bean.Bean
import com.melvitix.tools.widget.RoundImageView
import com.melvitix.tools.widget.nestedscrolling.SpringLayout
import com.melvitix.tools.widget.nestedscrolling.SpringScrollView
import com.tencent.tauth.Tencent

import java.util.Timer

import org.json.JSONObject

import app.ui.binding2.ComicDetailBinding
import app.ui.binding2.DetailInfoBinding as VipGridAction
import app.callback.ClearableTextCallback
import app.callback.PayCallback
import app.callback.ReaderActions
import app.callback.UserInfoCallback
import app.adapter.VipCommentAdapter
import app.adapter.VipItemAdapter
import app.comic.account.VipRefreshListener
import app.ad.LoginAuthHelper
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ad.WeChatPayHandler
import app.view.widget.listener.TextSwitchTask
import app.ads.dialog.ToursRechargeDialog
import app.ads.dialog.VersionPayDialog
import app.ads.dialog.VipSuccessDialog
import app.pay.PayDialog
import app.pay.PayResultDialog
import app.viewmodel.CheckoutViewModel
import app.viewmodel.UserViewModel
import app.ad.store.AdStore
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ViewModelHelper
import app.util.ActivityStack
import app.util.JsonUtil
import app.util.ToastHolder
import com.bumptech.glide.Glide
import app.report.ReportClient
import com.dravevel.comic.R
import android.text.Spanned

/**
 * VIP 开通页：展示用户信息与支付项，并发起支付
 */
class VipActivity : BaseActivity<ComicDetailBinding>(), PayCallback, UserInfoCallback {

    /**
     * Pay-method dialog opened from tv_pay. It receives the selected item and the parsed checkout
     * counters, and its callback, set in initData, starts the order for the chosen pay type.
     */
    private var payPresenter: PayDialog? = null
    /**
     * Current user, null when signed out. It is seeded from AdStore.userInfo and replaced on every
     * userInfoLive delivery. While it is null, tv_pay opens the login dialog instead of paying.
     */
    private var userInfo: UserInfo? = null
    /**
     * Adapter for the horizontal list of pay items other than VIP_365. It keeps its own selected
     * flags and selectedPosition, which the item click handler updates.
     */
    private var payAdapter: VipItemAdapter? = null
    /**
     * Declared with the ReaderActions type but assigned a CheckoutViewModel in initView2. Every
     * observer and listener that calls it must run after that assignment.
     */
    lateinit var viewModel: ReaderActions
    /**
     * Assigned a UserViewModel in initView2. Pull-to-refresh calls onClear on it.
     */
    lateinit var userRefreshViewModel: ClearableTextCallback

    /**
     * Read from the extras key comicId. It is sent as book_id in the pay report and passed to
     * onSelectWithMeta.
     */
    private var comicId: String = ""
    /**
     * Read from the extras key form and reported as pay_positon.
     */
    private var form: String = ""
    /**
     * Set true when a pay method is picked and false when a pay result with code 200 arrives.
     * While it is true, onResume shows the pay result dialog again.
     */
    private var isPaying = false
    /**
     * Pay method code from the dialog callback. onPayUrl branches on it, and the success report
     * sends it as pay_platform.
     */
    private var payType = 0

    /**
     * Pulsing scale animation on tv_pay. It is started in onResume, paused in onPause and
     * cancelled in onDestroy.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Result dialog that is shown again on resume while a payment is pending. Its callback calls
     * viewModel.onReset.
     */
    private var bannerHelper: PayResultDialog? = null
    /**
     * Counters parsed by onPayOrder and rebuilt from scratch on each successful response. Pay type
     * 11 takes its mini-program id and path from the entry whose type is "11".
     */
    private var checkoutCounters: ArrayList<CheckoutCounter>? = null
    /**
     * Launches the payment. It uses payWithWeChat for type 2, launchMiniProgramPay for types 5 and
     * 7, and openWebPay otherwise. For type 11 it opens the mini program directly.
     */
    private var payLauncher: WeChatPayHandler? = null

    /**
     * Copy of the last successful item list, the VIP_365 item included.
     */
    private var payItems: List<PayItem>? = null
    /**
     * Success dialog, created on the first completed order and reused after that.
     */
    private var payDialog: VipSuccessDialog? = null

    /**
     * The item that will be paid for. It is set by onPayItems to the VIP_365 item, by a tap on the
     * svip card and by a tap on a list item. It is read by updateSelection, the pay button and the
     * success report.
     */
    private var selectedItem: PayItem? = null
    /**
     * The item whose id is VIP_365. It is shown on the separate svip card rather than in the list.
     */
    private var svipItem: PayItem? = null


    /**
     * Only request codes 11101, 10103 and 10104 are forwarded to the Tencent SDK with
     * App.uiListener. Every code still reaches the base class afterwards.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 11101 || requestCode == 10103 || requestCode == 10104) {
            Tencent.onActivityResultData(
                requestCode,
                resultCode,
                data,
                App.uiListener
            )
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back, R.id.iv_back_off -> finish()
            R.id.iv_kefu, R.id.iv_service, R.id.tv_kefu, R.id.tv_service -> {
                ActivityStack.startActivity(ServiceChatActivity::class.java)
            }

            // Makes svipItem the selection, clears the list's selection and draws the card in its
            // selected style. svipItem stays null until onPayItems has seen a VIP_365 item.
            R.id.svip_item_bg -> {
                selectedItem = svipItem
                payAdapter?.resetSelection()
                updateSelection(true)
            }

            // Signed-out users get the login dialog. Users whose isTourist is anything but 1, null
            // included, get the pay dialog. isTourist == 1 gets the tourist recharge dialog, which
            // is handed the same PayDialog and item.
            R.id.tv_pay -> {
                val info = userInfo
                if (info == null) {
                    LoginAuthHelper.INSTANCE.showLoginDialog(activity)
                    return
                }
                val userTour = info.isTourist
                if (userTour == null || userTour != 1) {
                    val dialog = payPresenter
                    dialog?.let {
                        it.setItem(selectedItem) // 同步选中商品
                        it.dialog.show() // 弹出支付弹窗
                    }
                    return
                }

                // 游客充值弹窗
                ToursRechargeDialog(activity, payPresenter, selectedItem)
            }


            // Acts only when signed out; for a signed-in user the tap does nothing.
            R.id.v_login -> {
                if (userInfo == null) LoginAuthHelper.INSTANCE.showLoginDialog(activity)
            }
        }
    }

    /**
     * Stops the text rotation timer and the pay button animation so neither keeps running after
     * the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val view = binding
        view.switchView.cancelTimer()
        animatorSet?.cancel()
    }

    /**
     * Halts the text rotation while the screen is hidden. Before onResume restarts the timer,
     * currentIndex is moved on one step through nextIndex(), and the animation is paused rather
     * than cancelled.
     */
    override fun onPause() {
        super.onPause()
        val view = binding.switchView
        view.cancelTimer()
        view.currentIndex = view.nextIndex()
        val animator = animatorSet
        animator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // A payment was started before the screen left the foreground, so the result dialog is
        // shown again if it is hidden.
        if (isPaying) {
            bannerHelper?.showIfHidden()
        }

        val view = binding.switchView
        // A new Timer and TextSwitchTask are built only when these fields are null; otherwise the
        // existing ones are scheduled again. java.util.Timer throws IllegalStateException for a
        // cancelled timer or an already scheduled task, so this relies on what cancelTimer leaves
        // in these fields.
        if (view.timer == null) {
            view.timer = Timer()
        }
        if (view.timerTask == null) {
            view.timerTask = TextSwitchTask(view)
        }
        // The task runs at once and then every 5000 ms.
        view.timer!!.schedule(view.timerTask, 0, 5000)

        animatorSet?.start()
    }

    /**
     * Runs once to build the screen: status-bar padding, view models and the user observer, the
     * pay helpers, the button animation and both lists.
     */
    override fun initView2() {
        binding.run {
            val ser = activity
            // Reads the height from the platform's status_bar_height dimen. h stays -1 when the
            // dimen is not found. The value becomes the top padding of fl here and of flTopBlack
            // below.
            val id = ser.resources.getIdentifier("status_bar_height", "dimen", "android")
            var h = -1
            if (id > 0) {
                h = ser.resources.getDimensionPixelSize(id)
            }
            fl.setPadding(0, h, 0, 0)

        }
        val ser = activity
        val id = ser.resources.getIdentifier("status_bar_height", "dimen", "android")
        var h = -1
        if (id > 0) {
            h = ser.resources.getDimensionPixelSize(id)
        }
        binding.flTopBlack.setPadding(0, h, 0, 0)
        userRefreshViewModel = ViewModelHelper.getViewModel(
            this,
            UserViewModel::class.java
        )
        // getString(...).toString() turns a missing key into the text "null". Without any extras,
        // both fields stay empty.
        val data = intent.extras
        if (data != null) {
            comicId = data.getString("comicId").toString()
            form = data.getString("form").toString()
        }

        // Starts from the cached user, so the first updateUserView call already has data before
        // any live-data delivery.
        userInfo = AdStore.userInfo

        // 用户信息变更监听
        AdStore.userInfoLive.observe(this, Observer<Bean<UserInfo>> { bean ->
            val user = bean.data
            if (user != null && user != userInfo) {
                viewModel.onSelectUrl(System.currentTimeMillis().toString())
            }
            userInfo = user
            updateUserView()
        })

        // Each request passes the current time in milliseconds, here, on user change and on
        // refresh. At start-up and on refresh, index 2 is passed along with it.
        viewModel = ViewModelHelper.getViewModel(this, CheckoutViewModel::class.java)
        viewModel.onSelectUrl(System.currentTimeMillis().toString())
        viewModel.onSelectIndex(2)

        payPresenter = PayDialog(activity)
        bannerHelper = PayResultDialog(activity)
        payLauncher = WeChatPayHandler(activity)
        val flView = binding.tvPay

        // 缩放动画
        val scaleX = ObjectAnimator.ofFloat(flView, "scaleX", 1f, 0.8f, 1f)
            .setDuration(4000)
        scaleX.setRepeatCount(-1)
        scaleX.setRepeatMode(-1)

        val scaleY = ObjectAnimator.ofFloat(flView, "scaleY", 1f, 0.8f, 1f)
            .setDuration(4000)
        scaleY.setRepeatCount(-1)
        scaleY.setRepeatMode(-1)

        // X and Y play together so the button shrinks evenly. The set is only built here; onResume
        // starts it.
        val set = AnimatorSet()
        set.playTogether(scaleX, scaleY)
        animatorSet = set

        payAdapter = VipItemAdapter(activity)
        binding.rv.setAdapter(payAdapter)
        // Orientation 0 is RecyclerView.HORIZONTAL, so the pay items lie in one row.
        val layout = LinearLayoutManager(activity).apply { orientation = 0 }
        binding.rv.setLayoutManager(layout)
        binding.rv.setNestedScrollingEnabled(false)
        binding.userRv.setNestedScrollingEnabled(false)

        val vipAdapter = VipCommentAdapter(activity)

        binding.userRv.setAdapter(vipAdapter)
        val grid = LinearLayoutManager(activity)
        binding.userRv.setLayoutManager(grid)
        val vipDatas = ArrayList<String>()
        // 0..4 is inclusive, so the comment list gets five empty strings.
        for (i in 0..4) { // 默认 5 个项目的初始数据
            val vipData = ""
            vipDatas.add(vipData)
        }
        vipAdapter.setLists(vipDatas)
    }

    /**
     * Redraws from the stored userInfo field, not from bean.data. Other codes are ignored.
     */
    override fun onUserInfo3(bean: Bean<UserInfo?>) {
        if (bean.code == 200) {
            updateUserView()
        }
    }

    override fun onError2(e: Throwable) {
    }

    /**
     * 支付结果
     */
    override fun onPayResult(bean: Bean<PayResult?>) {
        // Only a response with code 200 ends the pending state. Within it, an orderStatus of 1
        // counts as a completed purchase and is reported.
        if (bean.code == 200) {
            isPaying = false
            val result = bean.data
            if (result != null && result.orderStatus == 1) {
                val selected = selectedItem
                val payPosition = form
                val currentComicId = comicId
                val payment = payType.toString()
                // An item of type 1 is logged under pay_gold and every other type under pay_vip,
                // both with pack_price. Position, book id and pay_platform are always present. For
                // example, a type 2 item titled "Month" at "18" gives pay_vip=Month and
                // pack_price=18.
                val info = LinkedHashMap<String, Any?>()
                if (selected != null) {
                    if (selected.type == 1) {
                        info["pay_gold"] = selected.title
                    } else {
                        info["pay_vip"] = selected.title
                    }
                    info["pack_price"] = selected.price
                }
                info["pay_positon"] = payPosition
                info["book_id"] = currentComicId
                info["pay_platform"] = payment
                val jsonObject = JSONObject(info)
                ReportClient.report(
                    "pay",
                    jsonObject,
                    0
                )
                // The dialog is reused across payments, but its listener is set again each time to
                // a fresh VipRefreshListener for this activity.
                if (payDialog == null) {
                    payDialog = VipSuccessDialog(activity, 0)
                }
                payDialog!!.listener = VipRefreshListener(this)
                payDialog!!.show()
            }
        }
    }

    /**
     * Inflates activity_vip and checks that the root is a FrameLayout; if it is not, the cast
     * throws.
     */
    override fun createBinding(): ComicDetailBinding {
        val inflate = layoutInflater.inflate(R.layout.activity_vip, null, false)

        // 必需的子 View 缺失时抛出异常，并带上资源名
        fun <T : View> required(id: Int): T = inflate.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))

        // The views are passed positionally, so the argument order must match the
        // ComicDetailBinding constructor. Note that tv_time is looked up through com.fenneLin.R
        // rather than this module's R.
        val binding = ComicDetailBinding(
            inflate as FrameLayout,
            required<TextView>(R.id.bt_vip_tips),
            required<ShadowLayout>(R.id.bv_shadow),
            required<ConstraintLayout>(R.id.cl_edit),
            required<DragFloatActionView>(R.id.drag_view),
            required<FrameLayout>(R.id.fl),
            required<FrameLayout>(R.id.fl_top_black),
            required<VipIconView>(R.id.icon_vip1),
            required<VipIconView>(R.id.icon_vip2),
            required<VipIconView>(R.id.icon_vip3),
            required<VipIconView>(R.id.icon_vip4),
            required<VipIconView>(R.id.icon_vip5),
            required<ImageView>(R.id.image_vip_bg),
            required<ImageView>(R.id.iv_back),
            required<ImageView>(R.id.iv_back_off),
            required<ImageView>(R.id.iv_kefu),
            required<ImageView>(R.id.iv_nameplate_vip),
            required<ImageView>(R.id.iv_service),
            required<ImageView>(R.id.iv_top),
            required<TextView>(R.id.name_vip),
            required<SpringScrollView>(R.id.nsv),
            required<TextView>(R.id.original_price),
            required<TextView>(R.id.price_unit),
            required<RoundImageView>(R.id.riv_avatar),
            required<RecyclerView>(R.id.rv),
            required<SpringLayout>(R.id.spring_layout),
            required<TextView>(R.id.svip_hint),
            required<View>(R.id.svip_item_bg),
            required<TextView>(R.id.svip_item_subtitle),
            required<TextView>(R.id.svip_item_title),
            required<ImageView>(R.id.svip_logo),
            required<TextView>(R.id.svip_price),
            required<TextSwitchView>(R.id.switch_view),
            required<View>(R.id.switch_line),
            required<TextView>(R.id.text_privilege1),
            required<TextView>(R.id.text_privilege2),
            required<TextView>(R.id.text_privilege3),
            required<TextView>(R.id.tv_discount),
            required<TextView>(R.id.tv_kefu),
            required<TextView>(R.id.tv_nick_name),
            required<TextView>(R.id.tv_pay),
            required<TextView>(R.id.tv_pay_tip),
            required<TextView>(R.id.tv_price),
            required<TextView>(R.id.tv_service),
            required<TextView>(R.id.tv_svip_suggestions),
            required<TextView>(com.fenneLin.R.id.tv_time),
            required<TextView>(R.id.tv_tips),
            required<TextView>(R.id.tv_uid),
            required<TextView>(R.id.tv_vip_desc),
            required<TextView>(R.id.tv_vip_title),
            required<RecyclerView>(R.id.user_rv),
            required<View>(R.id.v_login),
            required<TextView>(R.id.vip_text),
            required<ImageView>(R.id.vip_icon),
            required<TextView>(R.id.vip_tip)
        )
        return binding
    }

    /**
     * 将用户信息应用到每个部分
     */
    private fun updateUserView() {
        // Draws three parts: the profile for a signed-in user, placeholders for a signed-out user,
        // and the contact tips, which are rebuilt on every call.
        val info = userInfo
        var s = ""
        if (info != null) {
            // 更新界面
            binding.run {
                // Glide loads the avatar from info.thumb and shows the head placeholder until the
                // image arrives.
                val load = Glide.with(activity).load(info.thumb)
                load.placeholder(R.mipmap.icon_placeholder_head)
                load.into(avatarImage)
                tvNickName.setText(info.username)
                val id = "ID:" + info.idnumber
                tvUid.setText(id)
                tvUid.setVisibility(View.VISIBLE)
                // isvip above 1 and not 9 shows a nameplate and the vip_tv_pay_2 button text; 5
                // and 7 get the svip image, other values the vip image. For example, isvip 3 gives
                // the vip nameplate and isvip 7 the svip nameplate. isvip 1 or 9 gives no
                // nameplate and the vip_tv_pay text.
                if (info.isvip > 1 && info.isvip != 9) {
                    if (info.isvip != 5 && info.isvip != 7) {
                        ivNameplateVip.setImageResource(R.mipmap.icon_nameplate_vip)
                    } else {
                        ivNameplateVip.setImageResource(R.mipmap.icon_nameplate_svip)
                    }
                    ivNameplateVip.setVisibility(View.VISIBLE)
                    tvPay.setText(StringDecoder.decodeWithSalt(getString(R.string.vip_tv_pay_2), ""))
                } else {
                    ivNameplateVip.setVisibility(View.GONE)
                    tvPay.setText(StringDecoder.decodeWithSalt(getString(R.string.vip_tv_pay), ""))
                }
                // The expiry line shows only when isvip is not 9 and vipetime is not empty.
                // INVISIBLE keeps its space in the layout.
                if (info.isvip != 9 && info.vipetime != "") {
                    tvTime.setText(
                        StringDecoder.decodeWithSalt(getString(R.string.vip_tv_time), "") + info.vipetime
                    )
                    tvTime.setVisibility(View.VISIBLE)
                } else {
                    tvTime.setVisibility(View.INVISIBLE)
                }
            }
        }
        // Signed-out state: placeholder avatar, vip_tv_uid as the name, and hidden uid, nameplate
        // and time.
        if (userInfo == null) {
            binding.run {
                avatarImage.setImageResource(R.mipmap.icon_placeholder_head)
                tvNickName.setText(StringDecoder.decodeWithSalt(getString(R.string.vip_tv_uid), ""))
                tvUid.setText("")
                tvUid.setVisibility(View.GONE)
                ivNameplateVip.setVisibility(View.GONE)
                tvPay.setText(StringDecoder.decodeWithSalt(getString(R.string.vip_tv_pay), ""))
                tvTime.setVisibility(View.INVISIBLE)
            }
        }
        binding.run {
            val serviceQQ = AdStore.appConfig.serviceQQ
            val serviceWechat = AdStore.appConfig.serviceWechat

            // The full tip text is a prefix, then serviceQQ, a separator, serviceWechat and a
            // suffix. qqOrWx is a second prefix followed by the same serviceQQ, separator and
            // serviceWechat middle.
            val qqAndWechat = StringDecoder.decodeWithSalt(getString(R.string.vip_qq_and_wechat), "") + serviceQQ +
                    StringDecoder.decodeWithSalt(getString(R.string.vip_text_3), "") + serviceWechat +
                    StringDecoder.decodeWithSalt(getString(R.string.vip_text_2), "")

            val qqOrWx = StringDecoder.decodeWithSalt(getString(R.string.vip_qq_or_wx), "") + serviceQQ +
                    StringDecoder.decodeWithSalt(getString(R.string.vip_text_3), "") + serviceWechat

            s = StringDecoder.decodeWithSalt(getString(R.string.vip_text_4), "")

            // Each highlight is placed at the first occurrence of its piece in the full text. It
            // is coloured vip_price_highlight from that index to the index plus the piece's
            // length.
            val qqFirstIndex = qqAndWechat.indexOf(qqOrWx)
            val wcFirstIndex = qqAndWechat.indexOf(s)

            val spannable = SpannableString(qqAndWechat)
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.vip_price_highlight)),
                qqFirstIndex, qqOrWx.length + qqFirstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.vip_price_highlight)),
                wcFirstIndex, s.length + wcFirstIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            tvTips.setText(spannable)
        }
    }

    override fun onPayItems(bean: Bean<List<PayItem>>) {
        val code = bean.code
        if (code != 200) {
            // Code 11842 opens VersionPayDialog with the response message. Any other failure
            // leaves the screen unchanged.
            if (code == 11842) {
                VersionPayDialog(activity, bean.msg).dialogHelper.show()
            }
        } else {
            // Splits the items: the one with id VIP_365 fills the svip card and becomes the
            // selection, and the rest go to the list. For example, [VIP_30, VIP_365, VIP_90] gives
            // the list [VIP_30, VIP_90]. With several VIP_365 items the last one wins; with none,
            // selectedItem keeps its earlier value.
            payItems = bean.data?.toMutableList()
            val list = ArrayList<PayItem>()
            val items = payItems
            if (items != null) {
                for (i in 0 until items.size) {
                    val item = items[i]
                    if (item.id == "VIP_365") {
                        svipItem = item
                        binding.run {
                            tvSvipSuggestions.setText(item.center_info)
                            svipItemTitle.setText(item.title)
                            tvPrice.setText(item.price)
                            svipItemSubtitle.setText(item.sub_title_c)
                            val original = SpannableString(item.sub_title_b)
                            // The strikethrough covers the whole sub_title_b text.
                            original.setSpan(StrikethroughSpan(), 0, original.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            originalPrice.setText(original)
                            val content = StringDecoder.decodeWithSalt(getString(R.string.vip_content), "")
                            // The colour span covers only the U+FFE5 sign. Hidden strings read
                            // back empty here, so the span is set only where the sign is.
                            val yenIndex = content.indexOf("\uffe5")
                            val contentSpan = SpannableString(content)
                            if (yenIndex >= 0) contentSpan.setSpan(
                                ForegroundColorSpan(ContextCompat.getColor(activity, R.color.vip_price_highlight)),
                                yenIndex, yenIndex + 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            tvPayContent.setText(contentSpan)
                        }
                        selectedItem = item
                    } else {
                        list.add(item)
                    }
                }
                // Draws the svip card as selected and shows the current selection's price and
                // saving.
                updateSelection(true)
                payAdapter?.setLists(list)
            }
        }
    }

    fun onPayStatus(bean: Bean<String>) {
    }

    /**
     * Attaches the listeners. payAdapter, payPresenter and bannerHelper are reached through ?., so
     * their handlers attach only if initView2 has already created them.
     */
    override fun initData() {
        binding.run {
            // Refresh is off while the listeners are attached; it is switched on again after the
            // refresh listener further down.
            sl.setRefreshEnabled(false)
            tvPay.setOnClickListener(this@VipActivity)
            dividerView.setOnClickListener(this@VipActivity)
            imageIcon2.setOnClickListener(this@VipActivity)
            imageIcon1.setOnClickListener(this@VipActivity)
            footerDivider.setOnClickListener(this@VipActivity)
            imageIcon5.setOnClickListener(this@VipActivity)
            imageIcon3.setOnClickListener(this@VipActivity)
            textI.setOnClickListener(this@VipActivity)
            textD.setOnClickListener(this@VipActivity)

            // Posted to the view's queue, so the icon change and expand run after the current pass
            // rather than during setup.
            dragActionView.post {
                binding.run {
                    dragActionView.setImageResource(R.mipmap.icon_can_not_recharge)
                    dragActionView.expand()
                }
            }

            // Opens WebViewActivity with the vip_text title, AdStore.feedbackUrl as the url and
            // base set to "true".
            dragActionView.clickIcon = {
                val bundle = Bundle()
                bundle.putString(
                    "title",
                    StringDecoder.decodeWithSalt(getString(R.string.vip_text), "")
                )
                bundle.putString("url", AdStore.feedbackUrl)
                bundle.putString("base", "true")
                ActivityStack.startActivityWithExtras(WebViewActivity::class.java, bundle)
            }

            sl.setOnOutOfBoundsListener(object : SpringLayout.OnOutOfBoundsListener {
                override fun onOverScrolled(boundsY: Float) {
                    // A pull-down stretch scales the top image by ds = boundsY / height * 2 + 1,
                    // with a further 1.2 factor on Y. For example, height 1000 and boundsY 100
                    // give ds 1.2, scaleX 1.2 and scaleY 1.44. Non-positive bounds are ignored.
                    if (boundsY > 0) {
                        val spingLayout = binding.sl
                        val ds = boundsY / spingLayout.height * 2 + 1
                        binding.run {
                            ivTop.setScaleX(ds)
                            ivTop.setScaleY(ds * 1.2f)
                        }
                    }
                }

            })

            scrollView.onScrollChangeListeners.add(object : NestedScrollView.OnScrollChangeListener {
                override fun onScrollChange(nestedScrollView: NestedScrollView, i: Int, i2: Int, i3: Int, i4: Int) {
                    // Fades between the two headers. alpha is the scroll offset divided by the
                    // distance from bgUserContent's top to the status bar, capped at 1. For
                    // example, top 600, status bar 60 and scrollY 270 give 270/540 = 0.5, so
                    // flTopBlack and fl are both 0.5. At full opacity the status bar switches to
                    // light mode.
                    val top = bgUserContent.top
                    val ser = activity
                    val id = ser.resources.getIdentifier("status_bar_height", "dimen", "android")
                    var h = -1
                    if (id > 0) {
                        h = ser.resources.getDimensionPixelSize(id)
                    }
                    val topTitle = top - h
                    var alpha = (i2 * 1.0f) / topTitle
                    if (alpha > 1.0f) {
                        alpha = 1.0f
                    }
                    flTopBlack.alpha = alpha
                    binding.run {
                        fl.alpha = 1.0f - alpha
                        if (alpha == 1.0f) {
                            setLightStatusBar(true)
                        }
                    }
                }

            })

            val pa = payAdapter
            pa?.onItemClickListener = object : BaseListAdapter.OnItemClickListener<Any?, Any?> {
                override fun onItemClick(v: View?, viewBinding: Any?, data: Any?, position: Int) {
                    val vip: VipGridAction = viewBinding as VipGridAction
                    val item = data as PayItem
                    // Change animations are turned off so notifyItemChanged rebinds the items
                    // without the default cross-fade.
                    val animator = binding.rv.itemAnimator as SimpleItemAnimator
                    animator.supportsChangeAnimations = false

                    val currentAdapter = payAdapter
                    // Moves the selection: the old position, if any, is cleared and redrawn, then
                    // the new one is set. A tap on the already-selected item changes no flags.
                    // selectedItem is updated even when the position is out of range.
                    if (currentAdapter != null && position < currentAdapter.itemCount) {
                        val cp = currentAdapter.selectedPosition
                        if (position != cp) {
                            if (cp >= 0) {
                                currentAdapter.selected[cp] = false
                                currentAdapter.notifyItemChanged(currentAdapter.selectedPosition)
                            }
                            currentAdapter.selected[position] = (true)
                            currentAdapter.notifyItemChanged(position)
                            currentAdapter.selectedPosition = (position)
                        }
                    }

                    selectedItem = item
                    // Passing false draws the svip card in its normal style, since a list item now
                    // holds the selection.
                    updateSelection(false)
                }

            }

            sl.setRefreshEnabled(true)
            sl.setOnRefreshLoadMoreListener(object : SpringLayout.OnRefreshLoadMoreListener {
                override fun onRefresh() {
                    // Clears the list selection, repeats the start-up requests and clears the user
                    // view model. selectedItem itself is left unchanged.
                    payAdapter?.resetSelection()
                    // 刷新
                    viewModel.onSelectUrl(System.currentTimeMillis().toString())
                    viewModel.onSelectIndex(2)
                    userRefreshViewModel.onClear()
                }

                override fun onLoadMore() {
                }
            })

            // Runs when a pay method is chosen. payType and isPaying are recorded first. The order
            // is then started if the needed app is present; otherwise a toast is shown. The dialog
            // is dismissed in every branch.
            payPresenter?.callback = { payType, id ->
                this@VipActivity.payType = payType
                isPaying = true
                when (payType) {
                    // These types require the com.tencent.mm package to be installed. If it is,
                    // the order is requested with comicId, payType and the item id.
                    2, 7, 9, 12 -> {
                        val hasWeChatInstalled =
                            activity.getPackageManager().getInstalledPackages(0)
                                .any { it.packageName == "com.tencent.mm" }
                        if (hasWeChatInstalled) {
                            viewModel.onSelectWithMeta(comicId, this@VipActivity.payType, id)
                        } else {
                            val ser = activity
                            val noWeChat = StringDecoder.decodeWithSalt(getString(R.string.vip_no_we_chat), "")
                            if (ser != null && noWeChat != "") {
                                // A single Toast held in ToastHolder is created on first use and
                                // then reused with new text and a short duration. An empty decoded
                                // text shows nothing.
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast =
                                        Toast.makeText(ser, noWeChat, Toast.LENGTH_SHORT)
                                }
                                ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                                ToastHolder.toast?.setText(noWeChat)
                                ToastHolder.toast?.show()
                            }
                        }
                    }

                    // Type 11 opens a mini program directly, without an order request. The id and
                    // path come from the last counter of type "11", and they stay empty strings if
                    // there is none.
                    11 -> {
                        val hasWeChatInstalled =
                            activity.getPackageManager().getInstalledPackages(0)
                                .any { it.packageName == "com.tencent.mm" }
                        if (hasWeChatInstalled) {
                            var miniPath: String? = ""
                            var miniId: String? = ""
                            val counters = checkoutCounters
                            if (counters != null) {
                                for (counter in counters) {
                                    if (counter.type == "11") {
                                        miniId = counter.conf?.miniAppId
                                        miniPath = counter.conf?.path
                                    }
                                }
                            }

                            val curLauncher = payLauncher
                            curLauncher?.openMiniProgram(
                                id,
                                this@VipActivity.payType.toString(),
                                miniId,
                                miniPath
                            )
                        } else {
                            val ser = activity
                            val noWeChat = StringDecoder.decodeWithSalt(getString(R.string.vip_no_we_chat), "")
                            if (ser != null && noWeChat != "") {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast =
                                        Toast.makeText(ser, noWeChat, Toast.LENGTH_SHORT)
                                }
                                ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                                ToastHolder.toast?.setText(noWeChat)
                                ToastHolder.toast?.show()
                            }
                        }
                    }

                    else -> {
                        // Any other type first checks that some activity can handle the alipays:
                        // scheme, then requests the order.
                        val uri = Uri.parse("alipays://platformapi/startApp")
                        val add = Intent("android.intent.action.VIEW", uri)
                            .resolveActivity(activity.getPackageManager()) != null
                        if (add) {
                            viewModel.onSelectWithMeta(
                                comicId,
                                this@VipActivity.payType,
                                id
                            )
                        } else {
                            val ser = activity
                            val noApp = StringDecoder.decodeWithSalt(getString(R.string.vip_no_app), "")
                            if (ser != null && noApp != "") {
                                if (ToastHolder.toast == null) {
                                    ToastHolder.toast =
                                        Toast.makeText(ser, noApp, Toast.LENGTH_SHORT)
                                }
                                ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                                ToastHolder.toast?.setText(noApp)
                                ToastHolder.toast?.show()
                            }
                        }
                    }
                }
                payPresenter?.dismissIfShowing()
            }

            // The result dialog's callback calls viewModel.onReset.
            bannerHelper?.run {
                callback = {
                    viewModel.onReset()
                }
            }
        }
    }

    /**
     * 按支付方式处理下单返回的数据
     */
    override fun onPayUrl(data: Bean<String>) {
        // Routes the order data by the stored payType: 2 goes to payWithWeChat, 5 and 7 to
        // launchMiniProgramPay, and anything else, 9 and 12 included, to openWebPay. A 200 with
        // null data does nothing; other codes show data.msg.
        if (data.code == 200) {
            data.data?.let { url ->
                when (payType) {
                    2 -> {
                        payLauncher?.payWithWeChat(url)
                    }

                    5, 7 -> {
                        payLauncher?.launchMiniProgramPay(url)
                    }

                    else -> {
                        payLauncher?.openWebPay(url)
                    }
                }
            }
        } else {
            ToastUtils.showToastOnCurrentActivity(data.msg)
        }
    }

    override fun onPayOrder(checkoutCounter: Bean<String?>) {
        // A 200 with data is decoded by decodeShuffled and parsed as a JSON array. Each element
        // becomes a CheckoutCounter, and elements that fail to parse are skipped. Failures show a
        // toast only to a signed-in user: the server message if there is one, otherwise the
        // wallet_text resource.
        if (checkoutCounter.code == 200) {
            if (checkoutCounter.data != null) {
                val strData = StringDecoder.decodeShuffled(checkoutCounter.data as String)
                val arrObj = JsonUtil.fromJson(
                    strData,
                    JsonArray::class.java
                )
                // The list is replaced, not cleared. If the array fails to parse, the field is
                // left empty and the pay dialog keeps its earlier counters.
                checkoutCounters = ArrayList()
                if (arrObj != null) {
                    for (counter in arrObj) {
                        val checkoutCounter =
                            JsonUtil.fromJson<CheckoutCounter>(counter.toString(), CheckoutCounter::class.java)
                        if (checkoutCounter != null) {
                            checkoutCounters!!.add(checkoutCounter)
                        }
                    }
                    payPresenter?.setCounters(checkoutCounters)
                }
            } else {
                if (userInfo != null) {
                    val ser = activity
                    val loginToPerformPayment = StringDecoder.decodeWithSalt(getString(R.string.wallet_text), "")
                    if (ser != null && loginToPerformPayment != "") {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast =
                                Toast.makeText(ser, loginToPerformPayment, Toast.LENGTH_SHORT)
                        }
                        ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                        ToastHolder.toast?.setText(loginToPerformPayment)
                        ToastHolder.toast?.show()
                    }
                }
            }
        } else {
            if (userInfo != null) {
                if (checkoutCounter.msg == null || checkoutCounter.msg == "") {
                    val ser = activity
                    val loginToPerformPayment = StringDecoder.decodeWithSalt(getString(R.string.wallet_text), "")
                    if (ser != null && loginToPerformPayment != "") {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast =
                                Toast.makeText(ser, loginToPerformPayment, Toast.LENGTH_SHORT)
                        }
                        ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                        ToastHolder.toast?.setText(loginToPerformPayment)
                        ToastHolder.toast?.show()
                    }
                } else {
                    val ser = activity
                    val msg = checkoutCounter.msg
                    if (ser != null && msg != null && msg != "") {
                        if (ToastHolder.toast == null) {
                            ToastHolder.toast = Toast.makeText(ser, msg, Toast.LENGTH_SHORT)
                        }
                        ToastHolder.toast?.setDuration(Toast.LENGTH_SHORT)
                        ToastHolder.toast?.setText(msg)
                        ToastHolder.toast?.show()
                    }
                }
            }
        }
    }

    private fun updateSelection(change: Boolean) {
        binding.run {
            if (change) {
                dividerView.setBackgroundResource(R.drawable.svip_divider_selected)
                svipItemSubtitle.setBackgroundResource(R.drawable.svip_subtitle_selected)
            } else {
                dividerView.setBackgroundResource(R.drawable.svip_divider_normal)
                svipItemSubtitle.setBackgroundResource(R.drawable.svip_subtitle_normal)
            }

            val selected = selectedItem
            if (selected != null) {
                money.setText(selected.price)
                val result = selected.originalPrice!!.toDouble() - selected.price!!.toDouble()
                val save = StringDecoder.decodeWithSalt(getString(R.string.vip_save), "") + result.toInt().toString()
                tvDiscount.setText(save)
            }
        }
    }
}
