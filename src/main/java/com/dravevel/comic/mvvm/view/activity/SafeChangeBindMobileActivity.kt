/*
 * Runs the screen for changing the bound mobile number: the user types a number and an SMS code,
 * and a watcher on each field sets its own validity flag and calls updateFinishButton, so the
 * submit button is enabled only when both flags are true. Tapping action_text requests a code,
 * stores the number and current time in AdStore, and starts a 60-second countdown with the button
 * disabled. Tapping title_text submits the number and code once, guarded by isSubmitting, which is
 * cleared again by onSuccess or onError. The lateinit view-model fields are assigned in initView2,
 * so any click that uses them depends on that having run first.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding2.LoginBinding2
import app.callback.DeleteCallback
import app.callback.IndexedStringCallback
import app.callback.NamedValueCallback
import app.callback.ResultCallback2
import app.comic.account.ChangeBindMobileCountdown as ResendCountDownTimer
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.BindMobilePresenter
import app.viewmodel.LoginSmsViewModel
import app.ad.store.AdStore
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import com.dravevel.comic.R
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.EventBus

class SafeChangeBindMobileActivity : BaseActivity<LoginBinding2>(), DeleteCallback, ResultCallback2 {
    companion object {

        const val DEFAULT_VALUE = 0

        /**
         * Shared by both watchers so the button state always reflects both flags together: for
         * example, mobile "12345678901" with code "12" leaves the button grey and disabled, and
         * typing two more code digits enables it.
         */
        fun updateFinishButton(activity: SafeChangeBindMobileActivity) {
            if (activity.isMobileValid && activity.isCodeValid) {
                (activity.binding as LoginBinding2).titleText.setBackgroundResource(R.drawable.input_regsuccess_up_radius_bg)
                (activity.binding as LoginBinding2).titleText.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.white))
                (activity.binding as LoginBinding2).titleText.isEnabled = true
            } else {
                (activity.binding as LoginBinding2).titleText.setBackgroundResource(R.drawable.dialog_vip_down_sel_f7f7f7_bg)
                (activity.binding as LoginBinding2).titleText.setTextColor(ContextCompat.getColor(activity.getActivity(), R.color.color_BBBBBB))
                (activity.binding as LoginBinding2).titleText.isEnabled = false
            }
        }
    }

    /**
     * Recomputed on every edit of usernameInput. It is read both by updateFinishButton and by the
     * action_text branch before a code is sent.
     */
    private var isMobileValid = false // 手机号码是否有效
    private var isCodeValid = false  // 验证码是否有效
    /**
     * Stays null until the first edit of usernameInput, and both click branches skip their request
     * through let while it is null.
     */
    private var mobile: String? = null

    override fun initData() {
        (binding as LoginBinding2).iconLeft.setOnClickListener(this)

        (binding as LoginBinding2).usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                // "12345678901" matches, being a 1 followed by ten digits, while "1234567890" (too
                // short) and "22345678901" (wrong first digit) do not.
                isMobileValid = mobile?.matches(Regex(mobilePattern)) ?: false
                (binding as LoginBinding2).iconRight.visibility = if (mobile!!.isNotEmpty()) View.VISIBLE else View.GONE
                updateFinishButton(this@SafeChangeBindMobileActivity)
            }
        })
        (binding as LoginBinding2).codeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val verificationCode = s.toString()
                // Only the length is checked, not the characters: "123" keeps the flag false and
                // "1234" sets it true.
                isCodeValid = verificationCode.length >= 4
                updateFinishButton(this@SafeChangeBindMobileActivity)
            }
        })

        (binding as LoginBinding2).actionText.setOnClickListener(this)
        (binding as LoginBinding2).iconRight.setOnClickListener(this)
        (binding as LoginBinding2).iconTop.setOnClickListener(this)
        (binding as LoginBinding2).titleText.setOnClickListener(this)
    }

    // 重发倒计时 60s
    private val countDownMillis: Long = 60000
    /**
     * Stays null until the first code request. Each request replaces it with a new timer, and
     * resetResendButton cancels the current one.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a submit is sent and cleared only in onSuccess and onError. While it is true,
     * further title_text taps send nothing.
     */
    private var isSubmitting = false //是否提交
    // 手机号码的正则表达式
    private val mobilePattern = "^1[0-9]{10}$"

    private lateinit var verifyViewModel: IndexedStringCallback
    private lateinit var safeChangeBindMobileViewModel: NamedValueCallback

    override fun onClick(v: View) {
        when (v.id) {
            R.id.icon_left -> {
                finish()
            }

            R.id.iconRight -> {
                (binding as LoginBinding2).usernameInput.setText("")
            }

            R.id.icon_top -> {
                (binding as LoginBinding2).passwordInput.setText("")
            }

            R.id.action_text -> {
                // An invalid number shows only an error toast, and no request or countdown is
                // started.
                if (isMobileValid) {
                    mobile?.let {
                        // 发送验证码
                        verifyViewModel.onIndexedItem(it, 3)
                    }
                    // 记录本次请求的手机号和时间
                    if (countDownMillis == countDownMillis) {
                        AdStore.instance.setSmsMobile(mobile.toString())
                        AdStore.lastRequestTime = System.currentTimeMillis()
                    }

                    // The button is disabled and greyed before the timer starts, and it becomes
                    // usable again through resetResendButton when the code request fails.
                    countDownTimer = ResendCountDownTimer(this, countDownMillis, countDownMillis, 1000)
                    (binding as LoginBinding2).actionText.isEnabled = false
                    (binding as LoginBinding2).actionText.setTextColor(ContextCompat.getColor(this, R.color.color_BBBBBB))
                    countDownTimer?.start()
                } else {
                    ToastUtils.showToast(getActivity(), StringDecoder.decodeWithSalt(getString(R.string.errnum_mobile), ""))
                }
            }

            R.id.title_text -> {
                if (!isSubmitting) {// 防止重复请求
                    mobile?.let {
                        safeChangeBindMobileViewModel.onNamedValue(
                            it,
                            (binding as LoginBinding2).codeInput.text.toString(),
                        )
                    }
                    // Set right after the request call, so a second tap before the response
                    // arrives is ignored.
                    isSubmitting = true
                }
            }
        }
    }

    override fun onSuccess(bean: Bean<Any>) {
        isSubmitting = false
        // On 200, a toast is shown, an ErrorEvent with code 117 is posted to the default EventBus
        // and the screen closes. Any other code shows the server message, and the screen stays
        // open for a retry because isSubmitting was already cleared.
        if (bean.code == 200) {
            // 绑定成功
            ToastUtils.showToast(getActivity(), StringDecoder.decodeWithSalt(getString(R.string.bindSuccess), ""))
            // 发送事件
            EventBus.getDefault().post(ErrorEvent<Any?>(117, null))
            finish()
        } else {
            ToastUtils.showError(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        isSubmitting = false
    }

    /**
     * A non-200 reply cancels the countdown and re-enables action_text, so the user can ask for a
     * new code right away instead of waiting out the 60 seconds.
     */
    override fun onSuccess2(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.showToast(getActivity(), StringDecoder.decodeWithSalt(getString(R.string.sendmessage), ""))
        } else {
            resetResendButton()
            ToastUtils.showError(bean.msg)
        }
    }

    override fun initView2() {
        // 顶部留出状态栏高度
        val frameLayout = (binding as LoginBinding2).frameLayout
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // The top padding comes from the platform's status_bar_height dimension so the content
        // sits below the status bar. If that resource is not found, -1 is used.
        frameLayout.setPadding(0, if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else -1, 0, 0)
        setLightStatusBar(true)
        // 初始化UI组件和ViewModel
        verifyViewModel = ViewModelHelper.getViewModel(this, LoginSmsViewModel::class.java)
        // Both view models are fetched here. This must happen before any click reaches onClick, or
        // the lateinit fields would throw.
        safeChangeBindMobileViewModel = ViewModelHelper.getViewModel(this, BindMobilePresenter::class.java)
        (binding as LoginBinding2).usernameInput.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // Focus is requested first and then the keyboard is shown for this field, so the user
            // can type the number as soon as the screen opens.
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus() // 请求焦点
            inputMethodManager.showSoftInput(this, 0) // 显式显示键盘
        }
    }

    // 重置重新发送按钮
    fun resetResendButton() {
        // Stops the running countdown before the button's enabled state, text and blue colour are
        // restored.
        countDownTimer?.cancel()
        (binding as LoginBinding2).actionText.isEnabled = true
        (binding as LoginBinding2).actionText.text = StringDecoder.decodeWithSalt(getString(R.string.resend), "")
        (binding as LoginBinding2).actionText.setTextColor(ContextCompat.getColor(this, R.color.color_1581E9))
    }

    override fun createBinding(): LoginBinding2 {
        // The layout is inflated without a parent and wrapped in LoginBinding2, which is the
        // binding that every other method casts to.
        val inflate = layoutInflater.inflate(R.layout.dialog_safe_mobile, null, false)
        val binding = LoginBinding2.bind(inflate)
        return binding
    }
}
