/*
 * Runs the SMS-code login screen for a phone number passed in the launch intent. initView2 reads
 * the number, gets the two view models and focuses the input. It then either sends a code or
 * resumes a countdown saved in AdStore, and startCountdown locks the resend action until the timer
 * ends. A text watcher enables the login button once four characters are typed, and onClick routes
 * the resend, back and login taps. onSuccess2, onUserInfo and onError show toasts and clear
 * isSubmitting, and an ErrorEvent with code 103 closes the screen.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding

import com.dravevel.comic.R
import com.dravevel.comic.mvvm.model.bean.UserInfo
import com.melvitix.tools.bean.Bean

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.event.ErrorEvent
import app.ui.binding2.SearchBarBinding3
import app.ad.store.AdStore
import app.viewmodel.LoginSmsViewModel
import app.viewmodel.LoginPresenter
import app.callback.IndexedStringCallback
import app.callback.UpdateCallback
import app.callback.DeleteCallback
import app.callback.UserCallback
import app.ad.StringDecoder
import app.ad.ToastUtils

// 登录验证码页面
class LoginSmsVerifyActivity constructor() : BaseActivity<SearchBarBinding3>(), DeleteCallback, UserCallback {
  // 手机号码
  var mobile: String? = null
  var smsPresenter: IndexedStringCallback? = null // 发送验证码
  var loginPresenter: UpdateCallback? = null // 验证码登录
  var resendTimer: CountDownTimer? = null // 重发倒计时

  /**
   * Blocks duplicate login requests. onClick sets it, and onUserInfo and onError clear it.
   */
  var isSubmitting: Boolean = false
  /**
   * The resend window is 60,000 ms. When startCountdown gets exactly this value, it treats the
   * call as a fresh send and records it.
   */
  val resendInterval: Long = 60 * 1000

  /**
   * Only code 200 shows the sent notice; any other code shows nothing here.
   */
  override fun onSuccess2(bean: Bean<Any?>) {
    if (bean.code == 200) {
      val string = getString(R.string.sms_code_sent)
      ToastUtils.show(
        getActivity(), if (string != null) StringDecoder.decodeWithSalt(string, "") else ""
      )
    }
  }

  override fun onUserInfo(bean: Bean<UserInfo?>) {
    // Cleared first so that any response, successful or not, allows another login tap.
    isSubmitting = false

    // A 200 response with data takes no action here; anything else toasts the server message.
    if (bean.code == 200 && bean.data != null) {

    } else {
      ToastUtils.show(
        getActivity(), bean.msg
      )
    }
  }

  override fun onError(e: Throwable) {
    isSubmitting = false
    ToastUtils.show(getActivity(), e.message)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: ErrorEvent<Any>) {
    if (event.code == 103) {
      finish()
    }
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.tv_resend -> { // 重新获取验证码
        if (mobile != null && smsPresenter != null) {
          // Requests a new code with index 4, the same index used by the first send in initView2.
          smsPresenter!!.onIndexedItem(mobile!!, 4)
        }
        // Starts the full countdown, which also stores the number and the current time in AdStore.
        startCountdown(resendInterval)
      }

      R.id.icon_image -> {
        finish()
      }
      R.id.title_text -> { // 登录
        // While a request is pending, further login taps are ignored.
        if ( !isSubmitting ) {
          if (mobile != null && loginPresenter != null) {
            val code = binding.inputField.getText().toString()
            loginPresenter!!.onUpdate(mobile!!, code)
          }
          isSubmitting = true
        }
      }
    }
  }

  override fun initData() {
    binding.iconImage.setOnClickListener(this) // 返回
    binding.inputField.addTextChangedListener(
      object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
          // Four or more characters highlight and enable the login button. For example, "123"
          // stays gray and disabled, while "1234" enables it.
          if (s.toString().length >= 4) {
            binding.titleText.setBackgroundResource(R.drawable.comic_info_jump_highlight_shape)
            binding.titleText.setTextColor(
              ContextCompat.getColor(
                getActivity(),
                R.color.color_white
              )
            )
            binding.titleText.setEnabled(true)
          } else {
            binding.titleText.setBackgroundResource(R.drawable.comic_info_collect_unchecked_shape)
            binding.titleText.setTextColor(
              ContextCompat.getColor(
                getActivity(),
                R.color.color_gray_tag_b3
              )
            )
            binding.titleText.setEnabled(false)
          }
        }
      })
    binding.actionText.setOnClickListener(this) // 重新获取验证码
    binding.titleText.setOnClickListener(this) // 登录
  }

  override fun initView2() {
    setLightStatusBar(true)
    // 顶部留出状态栏高度
    val statusBarView: View = binding.containerLayout
    // Finds the platform status bar height for the container's top padding; a result of 0 means
    // the resource was not found.
    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
    statusBarView.setPadding(
      0,
      if (statusBarHeightId > 0) resources.getDimensionPixelSize(statusBarHeightId) else -1,
      0,
      0
    )
    val intent: Intent = getIntent()
    val bundle = intent.getExtras()
    if (bundle != null) {
      mobile = bundle.getString("mobile")
      binding.subtitleText.setText(mobile)
    }
    // Falls back to an empty string, so the later mobile!! calls and the comparison with
    // AdStore.smsMobile have a value.
    if (mobile == null) {
      mobile = ""
    }
    smsPresenter = ViewModelHelper.getViewModel(
      this,
      LoginSmsViewModel::class.java
    )
    loginPresenter = ViewModelHelper.getViewModel(
      this,
      LoginPresenter::class.java
    )

    val inputField: EditText = binding.inputField
    inputField.setFocusable(true)
    inputField.setFocusableInTouchMode(true)
    val imm: InputMethodManager =
      inputField.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputField.requestFocus()
    // Focus is requested before the keyboard is asked to show, so the keyboard opens on the code
    // field.
    imm.showSoftInput(inputField, 0)

    // 发验证码
    val currentTime: Long = System.currentTimeMillis()
    // Time since the last recorded send, used to decide whether to resume the countdown instead of
    // sending again.
    val countdown: Long = currentTime - AdStore.lastRequestTime
    // Example: if the same number was sent a code 20,000 ms ago, this calls startCountdown(40,000)
    // and sends no request. A different number, or more than 60,000 ms elapsed, sends a code and
    // starts a full countdown.
    if (mobile == AdStore.smsMobile && countdown <= resendInterval) {
      startCountdown(resendInterval - countdown)
    } else {
      if (smsPresenter != null) {
        smsPresenter!!.onIndexedItem(mobile!!, 4)
      }
      startCountdown(resendInterval)
    }
  }

  // 开始倒计时
  fun startCountdown(millis: Long) {
    // Only a full-length countdown records a new send. A resumed one keeps the earlier number and
    // time, so reopening the screen does not extend the window.
    if (millis == resendInterval) {
      AdStore.setSmsMobile(mobile.toString())
      AdStore.lastRequestTime = System.currentTimeMillis()
    }
    resendTimer =
      object : CountDownTimer(millis, 1000) { // 间隔1秒
        override fun onTick(millisUntilFinished: Long) { // 每秒回调一次onTick
          // Adds one so the label rounds up. For example, 59,400 ms left gives 59 + 1, shown as
          // "60s".
          val countdown: String = ((millisUntilFinished / 1000) + 1).toString() + "s"
          binding.actionText.setText(countdown) // 更新TextView显示剩余秒数
        }

        override fun onFinish() { // 倒计时结束
          // Re-enables resend and restores the theme color that startCountdown had replaced with
          // gray.
          binding.actionText.setEnabled(true) // 设置TextView为可点击状态
          val string = getString(R.string.resend_code)
          binding
            .actionText
            .setText(if (string != null) StringDecoder.decodeWithSalt(string, "") else "")
          binding.actionText.setTextColor(
            ContextCompat.getColor(this@LoginSmsVerifyActivity, R.color.color_theme)
          )
        }
      }

    // Disabled before the timer starts, so resend cannot be tapped during the countdown.
    binding.actionText.setEnabled(false) // 初始状态为不可点击
    binding.actionText.setTextColor(ContextCompat.getColor(this, R.color.color_gray_tag_b3))
    if (resendTimer != null) {
      resendTimer!!.start()
    }
  }

  /**
   * Inflates the binding that every method above reaches through binding.
   */
  override fun createBinding(): SearchBarBinding3 {
    return SearchBarBinding3.inflate(getLayoutInflater())
  }

  companion object {
    const val DEFAULT_INDEX: Int = 0
  }
}
