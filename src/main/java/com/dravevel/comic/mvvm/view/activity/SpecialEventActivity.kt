/*
 * Runs a promotional purchase page: it shows a cover image and a pulsing buy button, and takes a
 * purchase through a checkout view model and a PayDialog. initView2 loads the user, creates the
 * view models, requests data and wires the button. The view-model callbacks then fill selectedItem
 * (onPayItems) and the counter list (onPayOrder) that the dialog offers. The dialog callback from
 * initData records payType, sets waitingForPay and either opens a mini program or requests a pay
 * link, which onPayUrl dispatches by payType. onPayResult clears the pending flag, reports the
 * purchase and shows a success dialog.
 */
package com.dravevel.comic.mvvm.view.activity

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.CheckoutCounter
import com.dravevel.comic.mvvm.model.bean.PayItem
import com.dravevel.comic.mvvm.model.bean.PayResult
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.json.JSONObject
import androidx.viewbinding.ViewBinding
import androidx.lifecycle.Observer as DataObserver
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.util.ActivityStack
import app.util.JsonUtil
import app.util.PrefsUtil
import app.util.ToastHolder
import com.bumptech.glide.Glide
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.report.ReportClient
import app.track.ClickTracker
import app.ad.store.AdStore
import app.ui.binding2.SpringItemBinding
import app.viewmodel.CheckoutViewModel
import app.viewmodel.UserViewModel
import app.callback.ClearableTextCallback
import app.callback.PayCallback
import app.callback.ReaderActions
import app.callback.UserInfoCallback
import app.comic.account.SpecialEventRefreshListener
import app.ad.LoginAuthHelper
import app.ad.WeChatPayHandler
import app.ad.StatsReporter
import app.ad.ToastUtils
import app.ad.StringDecoder
import app.ads.dialog.ToursRechargeDialog
import app.ads.dialog.VersionPayDialog
import app.ads.dialog.VipSuccessDialog
import app.pay.PayDialog

class SpecialEventActivity : BaseActivity<ViewBinding>(), PayCallback, UserInfoCallback{
     /**
      * Replaced by each successful onPayOrder; openWxMini reads it, and it is null until the first
      * such response.
      */
     var checkoutCounters: ArrayList<CheckoutCounter>? = null
     /**
      * Declared as ReaderActions but assigned a CheckoutViewModel in initView2; being lateinit,
      * any use before that throws.
      */
     lateinit var viewModel: ReaderActions
     var payCallback: ClearableTextCallback? = null
     var orderDialog: PayDialog? = null
     lateinit var payUtil: WeChatPayHandler
     var vipSuccessDialog: VipSuccessDialog? = null
     /**
      * Set when a method is picked in the dialog, and cleared only by a pay result with code 200.
      * While it is true, every onResume calls onReset.
      */
     var waitingForPay = false
     /**
      * First entry of the last successful item list; if it stays null, the dialog opens with null
      * price, title and id.
      */
     var selectedItem: PayItem? = null
     /**
      * The method type from the dialog; it chooses the branch in onPayUrl and is reported as
      * pay_platform.
      */
     var payType: Int = 0
     var scaleAnimator: AnimatorSet? = null
     var userInfo: UserInfo? = null
     /**
      * Taken from the "shortcut" extra; the value "2" changes back-key handling.
      */
     private var referrer = ""
    private fun binding()= binding as SpringItemBinding

    override fun onDestroy() {
        super.onDestroy()
        // The set repeats forever, so it must be cancelled with the activity.
        scaleAnimator?.cancel()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount == 0 ignores auto-repeats from a held key. With referrer "2", back starts
        // MainActivity and returns true, so super never runs its default back handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            if (referrer == "2") {
                ActivityStack.startActivity(MainActivity::class.java)
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the button pulse while the page is not in front; onResume calls start on it again.
        scaleAnimator?.pause()
    }

    override fun onResume() {
        super.onResume()
        // While a payment is pending, each return to the page calls onReset, and this repeats on
        // every resume until a code-200 result arrives.
        if (waitingForPay) {
            viewModel.onReset()
        }
        scaleAnimator?.start()
    }

    override fun initData() {
        // The callback is attached only if orderDialog already exists, so this relies on initView2
        // having created the dialog first.
        orderDialog?.let { dialog ->
            dialog.callback = { type, id ->
                val paymentMethod = type
                val orderId = id
                payType = paymentMethod
                waitingForPay = true

                when (paymentMethod) {
                    // Type 11 skips the pay-link request and goes straight to a mini program with
                    // the order id.
                    11 -> {
                        openWxMini(orderId)
                    }

                    else -> {
                        // Scans the installed packages for com.tencent.mm; without it, the user
                        // only gets a toast and no request is made.
                        val hasWeChat = activity.packageManager.getInstalledPackages(0)
                            .any { it.packageName == "com.tencent.mm" }

                        if (hasWeChat) {
                            // The pay link for this type and order arrives later in onPayUrl.
                            viewModel.onSelectWithMeta("", payType, orderId)
                        } else {
                            // The resource text goes through StringDecoder; if the result is
                            // empty, no toast is shown.
                            val message = getString(R.string.no_wx_tips)?.let { StringDecoder.decodeWithSalt(it, "") }?:""

                            if (activity != null && message != "") {
                                // A single shared Toast is created once and reused, so a new
                                // message replaces the text instead of stacking toasts.
                                if (ToastHolder.toast == null) ToastHolder.toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                                ToastHolder.toast?.duration = Toast.LENGTH_SHORT
                                ToastHolder.toast?.setText(message)
                                ToastHolder.toast?.show()
                            }
                        }
                    }
                }
                orderDialog?.dismissIfShowing()
            }
        }
    }

    private fun openWxMini(orderId: String) {
        var path: String? = ""
        var name: String? = ""

        // the last counter of type "11" supplies the mini program id and path
        checkoutCounters?.forEach {
            // contains matches any type string that includes "11". If nothing matches or the list
            // is null, empty strings are passed; a match without conf passes null.
            if (it.type.contains("11")) {
                name = it.conf?.miniAppId
                path = it.conf?.path
            }
        }

        payUtil.openMiniProgram(orderId,payType.toString(),name,path)
    }

    @SuppressLint("WrongConstant")
    override fun initView2() {
        StatsReporter.reportPageShow("specialEventShow")
        // A missing extra becomes "", which keeps the default back behaviour.
        referrer = intent.extras?.getString("shortcut").orEmpty()
        userInfo = AdStore.userInfo
        if (userInfo == null){
            val r      = object : TypeToken<UserInfo>() {}
            // Falls back to the copy saved in prefs under "userInfo" when AdStore holds none.
            userInfo = PrefsUtil.getObject(activity, "userInfo", r)
        }
        AdStore.userInfoLive.observe(this, object : DataObserver<Any?> {
            override fun onChanged(value: Any?) {
                // Unchecked cast. A non-null user being replaced by a different one triggers a
                // fresh request with a new timestamp. When userInfo was null, the new value is
                // only stored.
                val bean =  value as Bean<UserInfo>
               val  userInfo2 = bean.data
                // 切换注册用户后需要刷新数据
                if (userInfo != null && userInfo != userInfo2) {
                    viewModel.onSelectUrl(System.currentTimeMillis().toString())
                }
                userInfo = userInfo2
            }

        })
        viewModel = ViewModelHelper.getViewModel<CheckoutViewModel>(
            this,
            CheckoutViewModel::class.java
        )
        payCallback = ViewModelHelper.getViewModel<UserViewModel>(
            this,
            UserViewModel::class.java
        )
        viewModel.onSelectIndex(3)
        // The current time as a string makes each request distinct; the user-switch observer
        // reuses this pattern.
        viewModel.onSelectUrl(System.currentTimeMillis().toString())
        Glide.with(activity).asBitmap()
            .load(R.drawable.bg_special_event_cover)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val bitmap = resource as Bitmap?
                    try {
                        bitmap?.let {
                            binding().imageA.setImageBitmap(it)
                            val screenWidth = activity.resources.displayMetrics.widthPixels
                            // The bitmap is scaled to screen width. Example: screen 1080, bitmap
                            // 750x2000 gives scale 1.44 and a size of 1080x2880.
                            val scale = screenWidth.toFloat() / it.width
                            val scaledWidth = (it.width * scale).toInt()
                            val scaledHeight = (it.height * scale).toInt()
                            val height = it.height
                            val displayMetrics = DisplayMetrics()
                            (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(
                                displayMetrics
                            )
                            // Compares the real display height with the unscaled bitmap height.
                            // With a 2400 display and a 2000 bitmap, the 1080x2880 size is
                            // applied; with a 2600-high bitmap, the layout keeps its own size.
                            if (displayMetrics.heightPixels > height) {
                                val layoutParams =
                                    binding().imageA.layoutParams
                                layoutParams.width = scaledWidth
                                layoutParams.height = scaledHeight
                                binding().imageA.layoutParams = layoutParams
                            }
                        }
                    } catch (e: Exception) {
                        // Any layout failure is only printed, and the image stays as set.
                        e.printStackTrace()
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) {}
            })
         payUtil = WeChatPayHandler(activity)
        // Each axis goes 1 → 1.2 → 1 over 4000 ms and repeats forever; playTogether keeps both
        // axes in step. The set is started in onResume, not here.
        val scaleX = ObjectAnimator.ofFloat(binding().textA, "scaleX", 1f, 1.2f, 1f).apply {
            duration = 4000  // 动画时长
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        val scaleY = ObjectAnimator.ofFloat(binding().textA, "scaleY", 1f, 1.2f, 1f).apply {
            duration = 4000  // 动画时长
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
        }

        scaleAnimator = AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }

        orderDialog = PayDialog(activity)
        binding().textA.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                ClickTracker.track(v)
                // Order of checks: no user opens the login dialog; a tourist (isTourist == 1) gets
                // ToursRechargeDialog; anyone else gets the pay dialog filled from selectedItem.
                if (userInfo == null){
                    LoginAuthHelper.INSTANCE.showLoginDialog(activity)
                    return
                }
                userInfo?.let {
                    if (it.isTourist == 1) {
                        ToursRechargeDialog(activity,orderDialog,selectedItem)
                        return
                    }
                }
                val item: PayItem? = selectedItem
                // orderDialog was created just above, so this guard only matters if it is later
                // set to null.
                if (orderDialog == null) return
                with(orderDialog!!) {
                    setPrice(item?.price)
                    setTitle(item?.title)
                    selectedId = item?.id
                    dialog.show()
                }
            }

        })
    }

    override fun onClick(v: View) {

    }

    /**
     * Only code 200 clears waitingForPay. A report and the success dialog need orderStatus 1 as
     * well. Any exception in here is swallowed.
     */
    override fun onPayResult(data: Bean<PayResult>) {
        try {
            if (data.code == 200) {
                waitingForPay = false
                val resultData = data.data
                // If payment status is successful (1), show success notification
                if (resultData?.orderStatus == 1) {

                    val selectedItem = selectedItem

                    val payMethod = payType.toString()

                    // Build tracking properties using a concise map/dictionary
                    val propertiesMap = mutableMapOf<String, Any?>()
                    selectedItem?.let {
                        if (selectedItem.type == 1) {
                            // Gold/Currency purchase
                            propertiesMap["pay_gold"] = selectedItem.title
                        } else {
                            // VIP/Subscription purchase
                            propertiesMap["pay_vip"] = selectedItem.title
                        }
                        propertiesMap["pack_price"] = selectedItem.price
                    }
                    // The position is always "shortcut" and book_id is always empty on this page.
                    propertiesMap["pay_positon"] = "shortcut"
                    propertiesMap["book_id"] = ""
                    propertiesMap["pay_platform"] = payMethod
                    ReportClient.report("pay", JSONObject(propertiesMap), 0)
                    // The success dialog is created once and reused, and it gets a fresh listener
                    // on every success.
                    if (vipSuccessDialog == null) {
                        vipSuccessDialog = VipSuccessDialog(activity, 0)
                    }
                    vipSuccessDialog!!.listener = SpecialEventRefreshListener(this)
                    vipSuccessDialog!!.show()
                }
            }
        }catch (e : Exception){

        }
    }

    override fun onUserInfo3(bean: Bean<UserInfo>) {

    }

    /**
     * Code 200 with a non-empty list picks the first item. Code 11842 shows VersionPayDialog with
     * the server message. Any other code is ignored.
     */
    override fun onPayItems(bean: Bean<MutableList<PayItem?>?>) {
        when (bean.code) {
            200 -> {
                val payItems = bean.data
                if (!payItems.isNullOrEmpty()) {
                    selectedItem = payItems[0]
                }
            }

            11842 -> {
                VersionPayDialog(activity,bean.msg).dialogHelper.show()

            }
        }
    }

    /**
     * payType 2 uses payWithWeChat, 5 and 7 use launchMiniProgramPay, and every other type opens
     * web pay. Null data with code 200 does nothing; a failure code shows bean.msg.
     */
    override fun onPayUrl(bean: Bean<String>) {
        if (bean.code == 200) {
            bean.data?.let { payLink ->
                when (payType) {
                    2 -> payUtil.payWithWeChat(payLink)
                    5, 7 -> payUtil.launchMiniProgramPay(payLink)
                    else -> payUtil.openWebPay(payLink)
                }
            }
        } else {
             ToastUtils.show(bean.msg)
        }
    }

    /**
     * Data with code 200 is decoded with decodeShuffled and parsed as a JsonArray. Each element is
     * then parsed again as a CheckoutCounter, and elements that give null are skipped.
     */
    override fun onPayOrder(checkoutCounter: Bean<String>) {
        if (checkoutCounter.code == 200) {
            checkoutCounter.data?.let { encodedCounterData ->
                val decodedCounterData = StringDecoder.decodeShuffled(encodedCounterData)
                val jsonArray = JsonUtil.fromJson(decodedCounterData, JsonArray::class.java)
                // The list is replaced, not appended to, so stale counters never mix with new
                // ones. If the array parse gives null, an empty list still reaches the dialog.
                checkoutCounters = ArrayList()

                jsonArray?.forEach { jsonElement ->
                    JsonUtil.fromJson(jsonElement.toString(), CheckoutCounter::class.java)?.let { counter ->
                        checkoutCounters!!.add(counter)
                    }
                }
                if (orderDialog!= null){
                    orderDialog!!.setCounters(checkoutCounters)
                }

            } ?: run {
                // Code 200 without data shows the network toast, but only for a known user.
                if (userInfo != null) {
                    val context = activity
                    val message = getString(R.string.net_error_tips)?.let { StringDecoder.decodeWithSalt(it, "") }?:""  // Message resource from strings.xml
                    if (context != null && message != "") {
                        if (ToastHolder.toast == null) ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                        ToastHolder.toast?.duration = Toast.LENGTH_SHORT
                        ToastHolder.toast?.setText(message)
                        ToastHolder.toast?.show()
                    }
                }
            }
        } else if (userInfo != null) {
            if (checkoutCounter.msg != null && !checkoutCounter.msg!!.contains("")) {
                val context = activity
                val message = checkoutCounter.msg
                if (context != null && message != null && message != "") {
                    if (ToastHolder.toast == null) ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    ToastHolder.toast?.duration = Toast.LENGTH_SHORT
                    ToastHolder.toast?.setText(message)
                    ToastHolder.toast?.show()
                }
            } else {
                val context = activity
                val message = getString(R.string.net_error_tips)?.let { StringDecoder.decodeWithSalt(it, "") }?:""  // Message resource from strings.xml
                if (context != null && message != "") {
                    if (ToastHolder.toast == null) ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                    ToastHolder.toast?.duration = Toast.LENGTH_SHORT
                    ToastHolder.toast?.setText(message)
                    ToastHolder.toast?.show()
                }
            }
        }
    }

    /**
     * Every error shows the same decoded network message, whatever the throwable.
     */
    override fun onError2(e: Throwable) {
        val context = activity
        val message = getString(R.string.net_error_tips)?.let { StringDecoder.decodeWithSalt(it, "") }?:""
        if (context != null && message != "") {
            if (ToastHolder.toast == null) ToastHolder.toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            ToastHolder.toast?.duration = Toast.LENGTH_SHORT
            ToastHolder.toast?.setText(message)
            ToastHolder.toast?.show()
        }
    }

    override fun onStringResult(bean: Bean<String>) {

    }

    /**
     * binding() casts back to SpringItemBinding, so the type inflated here must stay the same.
     */
    override fun createBinding(): ViewBinding {
       return SpringItemBinding.inflate(layoutInflater)
    }

}
