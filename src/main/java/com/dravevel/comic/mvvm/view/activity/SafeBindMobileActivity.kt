/*
 * Runs a screen that binds a mobile number by SMS code. Two text watchers keep isMobileValid (a
 * "1" plus ten digits) and isCodeValid (at least four characters) current, and updateFinishButton
 * enables the finish button only when both hold. Resend asks verifyViewModel for a code with index
 * 3, stores the number and request time in AdStore, then greys out the resend button and starts a
 * countdown; onSuccess2 shows the code-sent message or resets that button. Finish sends number and
 * code to safeChangeBindMobileViewModel, and isRequesting blocks repeat taps until onSuccess or
 * onError clears it. initView2 must run before any click, because it creates both view models.
 */
package com.dravevel.comic.mvvm.view.activity

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ui.binding2.LoginBinding
import app.callback.DeleteCallback
import app.callback.IndexedStringCallback
import app.callback.ResultCallback2
import app.callback.NamedValueCallback as SafeChangeBindMobileViewModel
import app.comic.account.BindMobileCountdown as ResendCountDownTimer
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
import java.util.regex.Pattern

// 去绑定手机页面
class SafeBindMobileActivity : BaseActivity<LoginBinding>(), DeleteCallback, ResultCallback2 {
    /**
     * Lateinit and assigned in initView2, so a resend tap before that would throw.
     */
    private lateinit var verifyViewModel: IndexedStringCallback
    /**
     * Set true by the finish tap and cleared by onSuccess and onError, so one submit is in flight
     * at a time.
     */
    private var isRequesting = false
    /**
     * Null until the first edit of the mobile field, then always its latest full text.
     */
    private var mobile: String? = null
    private var isMobileValid: Boolean = false
    private var isCodeValid: Boolean = false
    private lateinit var safeChangeBindMobileViewModel: SafeChangeBindMobileViewModel
    private var countDownTimer: CountDownTimer? = null
    private val countDownMillis = 60000L // 60秒
    /**
     * Matches exactly eleven characters: "10000000000" passes, while "123" or a number with a
     * leading "+" fails.
     */
    private val mobilePattern = "^1[0-9]{10}$"

    /**
     * Only clears the request flag so finish can be tapped again; the resend button and timer are
     * left as they are.
     */
    override fun onError(e: Throwable) {
        isRequesting = false
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_img -> {
                finish()
            }

            // Setting empty text fires afterTextChanged, which hides this clear icon and disables
            // finish.
            R.id.iv_mobile_clear -> (getBinding() as LoginBinding).etMobile.setText("")
            R.id.tv_resend -> {
                if (isMobileValid) {
                    mobile?.let {
                        // Skipped while mobile is null, although the timer below still starts.
                        verifyViewModel.onIndexedItem(it, 3)
                    }

                    // 记录请求时间并启动倒计时
                    if (countDownMillis == countDownMillis) {
                        // Kept in AdStore rather than in this activity, so the value outlives this
                        // screen.
                        AdStore.smsMobile = mobile.toString()
                        AdStore.lastRequestTime = System.currentTimeMillis()
                    }
                    // Replaces the field with a new timer whose two duration arguments are both
                    // 60000 ms, with a 1000 ms tick; resend is disabled and greyed before start()
                    // runs.
                    countDownTimer = ResendCountDownTimer(
                        this@SafeBindMobileActivity,
                        countDownMillis,
                        countDownMillis,
                        1000
                    ).apply {
                        (getBinding() as LoginBinding).tvResend.isEnabled = false
                        (getBinding() as LoginBinding).tvResend.setTextColor(
                            ContextCompat.getColor(
                                this@SafeBindMobileActivity,
                                R.color.color_93959b
                            )
                        )
                        start()
                    }
                } else {
                    // An invalid number sends no request and starts no timer, only a toast.
                    ToastUtils.showToast(
                        getString(R.string.please_enter_correct_phone_number)?.let {
                            StringDecoder.decodeWithSalt(it, "")
                        } ?: ""
                    )
                }
            }

        // Sends the raw verification-code text, untrimmed, with the current mobile.
        R.id.tv_finish -> {
            if (!isRequesting) {
                mobile?.let {
                    safeChangeBindMobileViewModel.onNamedValue(it, (getBinding() as LoginBinding).etVerifyCode.text.toString())
                }
                // Set after the call, so taps that arrive before a response fall through the check
                // above.
                isRequesting = true
            }
        }
        }
    }

    /**
     * Clears the request flag first, so after a non-200 result the user can submit again.
     */
    override fun onSuccess(bean: Bean<Any>) {
        isRequesting = false
        if (bean.code == 200 ) {
            ToastUtils.showSuccess(this.activity, getString(R.string.binding_successful)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
            // Posts event 117 with no payload on the default EventBus before closing, so any
            // subscriber can react to the new binding.
            EventBus.getDefault().post(ErrorEvent<Any?>(117, null))
            finish()
        } else {
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * Pads the container by the system status bar height when that dimen exists, turns on a light
     * status bar, creates both view models, then focuses the mobile field and opens the keyboard.
     */
    override fun initView2() {
        // Set container padding for status bar
        val identifier = this.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        (getBinding() as LoginBinding).fl.setPadding(
            0,
            if (identifier > 0) this.resources.getDimensionPixelSize(identifier) else -1,
            0,
            0
        )

        // Light status bar
        setLightStatusBar(true)

        // Initialize ViewModels
        this.verifyViewModel = ViewModelHelper.getViewModel<IndexedStringCallback>(
            this,
            LoginSmsViewModel::class.java
        )
        this.safeChangeBindMobileViewModel = ViewModelHelper.getViewModel<SafeChangeBindMobileViewModel>(
            this,
            BindMobilePresenter::class.java
        )

        // Made focusable first so that requestFocus below can succeed.
        val editText = (getBinding() as LoginBinding).etMobile
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true

        val inputMethodManager =
            editText.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // Focus comes before showSoftInput, since the keyboard is shown for the focused field.
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, 0)
    }

    /**
     * On 200 shows the code-sent message. Otherwise it cancels the countdown and re-enables resend
     * so another code can be requested.
     */
    override fun onSuccess2(bean: Bean<Any>) {
        if (bean.code == 200) {
            ToastUtils.showSuccess(this.activity, getString(R.string.verification_code_sent_warning)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "")
        } else {
            resetResendButton()
            ToastUtils.showToast(bean.msg)
        }
    }

    /**
     * Undoes the disabled state set on a resend tap: cancels the timer, which does nothing when it
     * is null, then re-enables the button and restores its label and white text.
     */
    fun resetResendButton() {
        countDownTimer?.cancel()
        (getBinding() as LoginBinding).tvResend.isEnabled = true
        (getBinding() as LoginBinding).tvResend.text = getString(R.string.get_verification_code)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
        (getBinding() as LoginBinding).tvResend.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
    }

    override fun createBinding(): LoginBinding {
        return LoginBinding.inflate(getLayoutInflater())
    }

    /**
     * Registers the click listeners and the two watchers. Each edit recomputes one validity flag
     * and then refreshes the finish button.
     */
    override fun initData() {
        (getBinding() as LoginBinding).backImg.setOnClickListener(this)
        (getBinding() as LoginBinding).etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                mobile = s.toString()
                // The pattern is compiled again on each edit; for example "1000000000" (ten
                // digits) fails and one more digit makes it pass.
                isMobileValid = Pattern.compile(mobilePattern).matcher(mobile!!).matches()
                if (mobile!!.isNotEmpty()) {
                    (getBinding() as LoginBinding).ivMobileClear.visibility = View.VISIBLE
                } else {
                    (getBinding() as LoginBinding).ivMobileClear.visibility = View.GONE
                }

                updateFinishButton()
            }
        })
        // 验证码
        (getBinding() as LoginBinding).etVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(s: CharSequence, i: Int, i2: Int, i3: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                val password = s.toString()
                // Counts length only, with no digit check: "123" is invalid and "abcd" is valid.
                isCodeValid = password.length >= 4
                updateFinishButton()
            }
        })
        (getBinding() as LoginBinding).tvResend.setOnClickListener(this)
        (getBinding() as LoginBinding).ivMobileClear.setOnClickListener(this)
        (getBinding() as LoginBinding).tvFinish.setOnClickListener(this)
    }
    // enable button if fields are valid
    private fun updateFinishButton() {
        // Both flags are needed; whichever watcher fires last decides the orange or grey style and
        // the enabled state.
        if (isMobileValid && isCodeValid) {
            (getBinding() as LoginBinding).tvFinish.setBackgroundResource(R.drawable.sel_ff711d_pri_8px)
            (getBinding() as LoginBinding).tvFinish.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.white
                )
            )
            (getBinding() as LoginBinding).tvFinish.isEnabled = true
        } else {
            (getBinding() as LoginBinding).tvFinish.setBackgroundResource(R.drawable.shape_d1d2d5_8px)
            (getBinding() as LoginBinding).tvFinish.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.color_93959b
                )
            )
            (getBinding() as LoginBinding).tvFinish.isEnabled = false
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
