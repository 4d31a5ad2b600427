/*
 * A login screen that takes a mobile number and password, enables its login button only when both
 * pass local checks, and passes them to a view model. initView2 pads the header by the status-bar
 * height, obtains the view model, focuses the mobile field with the soft keyboard shown, and
 * builds clickable spans on the protocol and forgot-password texts. initData wires click listeners
 * and text watchers. Each watcher refreshes mobileValid or passwordValid and then calls
 * updateLoginButton. A login click sets isLoggingIn, and only onUserInfo or onError clears it. An
 * EventBus ErrorEvent with code 103 closes the screen.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import app.callback.UpdateCallback
import app.callback.UserCallback
import app.comic.account.AgreementSpan2
import app.comic.account.MobileBindSpan
import app.comic.account.WebLinkSpan
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.viewmodel.LoginPresenter
import app.ui.binding2.InputDialogBinding
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginPasswordActivity : BaseActivity<InputDialogBinding>(), UserCallback {
    /**
     * Lateinit and assigned in initView2, so a login click that arrived before initView2 ran would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var loginViewModel: UpdateCallback
    @JvmField var mobileValid = false
    private var passwordValid = false
    /**
     * Matches exactly eleven digits starting with 1: "12345678901" passes, while "2345678901" and
     * the ten-digit "1234567890" fail.
     */
    private val mobilePattern = "^1[0-9]{10}$"
    /**
     * Blocks duplicate submissions between a login tap and the matching onUserInfo or onError
     * callback.
     */
    private var isLoggingIn = false

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.iv_back) {
            finish()
        } else if (id == R.id.tv_login) {
            // A second tap while a request is pending does nothing, because the flag is reset only
            // by the two callbacks below.
            if (!isLoggingIn) {
                loginViewModel.onRename(binding.etMobile.text.toString(), binding.etPassword.text.toString())
                isLoggingIn = true
            }
        } else if (id == R.id.iv_mobile_clear) {
            // Clearing the text fires the mobile watcher, which hides the clear icon and disables
            // the login button again.
            binding.etMobile.setText("")
        } else if (id == R.id.iv_password_clear) {
            binding.etPassword.setText("")
        }
    }

    /**
     * MAIN thread mode runs finish on the UI thread, whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        if (event.code == 103) {
            finish()
        }
    }

    override fun initView2() {
        setLightStatusBar(true)
        // getIdentifier returns 0 when the platform has no such dimen, hence the check for a
        // positive value.
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        binding.fl.setPadding(0, if (identifier > 0) resources.getDimensionPixelSize(identifier) else -1, 0, 0)
        loginViewModel = ViewModelHelper.getViewModel(this, LoginPresenter::class.java)

        binding.etMobile.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
            // The system service is cast to InputMethodManager so the keyboard can be shown for
            // the field that just requested focus.
            context.getSystemService(Context.INPUT_METHOD_SERVICE).let {
                it as InputMethodManager
            }.let {
                it.showSoftInput(this, 0)
            }
        }
        // 协议
        binding.tvProtocol.apply {
            // 设置高亮
            highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)

            // 协议
            var agreement = SpannableString(getString(R.string.login_protocol)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "").apply {
                // Offsets 7 to 11 and 12 to 16 are fixed character positions; a shorter text (the hidden
                // resource may be empty) gets no spans.
                if (length >= 16) {
                // The ranges are half-open: [7,11) and [12,16) each cover four characters, and
                // index 11 stays unstyled between them.
                setSpan(AgreementSpan2(this@LoginPasswordActivity), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(WebLinkSpan(this@LoginPasswordActivity), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 改变颜色
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background3)), 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background3)), 12, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            // Without LinkMovementMethod the click spans receive no taps, and the transparent
            // highlight colour above hides the press tint.
            movementMethod = LinkMovementMethod.getInstance()
            text = agreement
        }
        // 忘记密码
        binding.tvForget.apply {
            // 设置高亮
            highlightColor = ContextCompat.getColor(this@LoginPasswordActivity, R.color.transparent)

            // 忘记密码
            var agreement = SpannableString(getString(R.string.login_forget)?.let { StringDecoder.decodeWithSalt(it, "") } ?: "").apply {
                // Indices 0 to 5 need at least five characters; a shorter text gets no span.
                if (length >= 5) {
                // The range [0,5) makes the first five characters open MobileBindSpan and take the
                // background4 colour.
                setSpan(MobileBindSpan(this@LoginPasswordActivity), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // 改变颜色
                setSpan(ForegroundColorSpan(ContextCompat.getColor(activity, R.color.background4)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }

            movementMethod = LinkMovementMethod.getInstance()
            text = agreement
        }
    }

    override fun createBinding(): InputDialogBinding {
        return InputDialogBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.ivBack.setOnClickListener(this)

        binding.etMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // matches tests the whole text, so a trailing space makes "12345678901 " invalid.
                this@LoginPasswordActivity.mobileValid = mobilePattern.toRegex().matches(content)
                if (content.isNotEmpty()) binding.ivMobileClear.visibility = View.VISIBLE else binding.ivMobileClear.visibility = View.GONE
                updateLoginButton()
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                val content = s.toString()
                // Length is the only password rule: "12345" fails and "123456" passes.
                passwordValid = content.length >= 6
                if (content.isNotEmpty()) binding.ivPasswordClear.visibility = View.VISIBLE else binding.ivPasswordClear.visibility = View.GONE
                updateLoginButton()
            }
        })

        binding.ivMobileClear.setOnClickListener(this)
        binding.ivPasswordClear.setOnClickListener(this)
        binding.tvLogin.setOnClickListener(this)
    }

    private fun updateLoginButton() {
        // Both flags must be true. While the button is disabled it takes no clicks, so the login
        // branch in onClick runs only with valid input.
        if (mobileValid && passwordValid) {
            binding.tvLogin.setBackgroundResource(R.drawable.background20)
            binding.tvLogin.setTextColor(ContextCompat.getColor(activity, R.color.background))
            binding.tvLogin.isEnabled = true
        } else {
            binding.tvLogin.setBackgroundResource(R.drawable.background30)
            binding.tvLogin.setTextColor(ContextCompat.getColor(activity, R.color.background2))
            binding.tvLogin.isEnabled = false
        }
    }

    override fun onUserInfo(bean: Bean<UserInfo>) {
        // The flag is reset before the result is inspected, so the user can retry after either
        // outcome.
        isLoggingIn = false
        if (bean.code == 200 && bean.data != null) {
        } else {
            // A code other than 200, or a null data field, shows the server's msg as a toast.
            ToastUtils.showToast(bean.msg)
        }
    }

    override fun onError(e: Throwable) {
        isLoggingIn = false
        // The throwable's message is passed to the toast as it is.
        ToastUtils.showToast(e.message)
    }

}
