/*
 * A password-reset screen that works with an SMS code sent to a mobile number passed in the intent
 * extras. initView2 reads the number and gets the two view models. It then either resumes a
 * pending 60-second resend countdown or requests a new code. The countdown is shared with other
 * screens through the number and timestamp kept in AdStore. initData wires text watchers whose
 * flags enable the finish button, and onClick handles resend, back, submit and clear. Results come
 * back through onSuccess, onSuccess2 and onError, and onSuccess and onError clear the flag that
 * blocks repeated submits.
 */
package app.comic.account

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ad.store.AdStore
import app.callback.DeleteCallback
import app.callback.IndexedStringCallback
import app.callback.ObjectResultCallback
import app.callback.TripleStringCallback
import app.ui.base.BaseActivity
import app.ui.base.ViewModelHelper
import app.ui.binding2.EditFormSecondaryBinding
import app.viewmodel.LoginSmsViewModel
import app.viewmodel.LoginViewModel
import com.dravevel.comic.R
import com.melvitix.tools.bean.Bean

class ForgetPasswordActivity : BaseActivity<EditFormSecondaryBinding>(), DeleteCallback, ObjectResultCallback {
    /**
     * Both view-model fields are typed as callback interfaces and are assigned only in initView2,
     * so nothing may call them before initView2 runs.
     */
    private lateinit var forgetPasswordViewModel: TripleStringCallback
    private lateinit var verifyViewModel: IndexedStringCallback
    private var mobile: String? = null
    /**
     * codeValid and passwordValid must both be true before updateFinishButton enables the finish
     * button.
     */
    private var codeValid = false
    private var passwordValid = false
    /**
     * Stays true from a submit tap until onSuccess or onError resets it, so extra taps in between
     * send nothing.
     */
    private var submitting = false
    /**
     * This is a 60000 ms resend window. startCountDown also compares against this exact value to
     * tell a fresh request from a resumed countdown.
     */
    private val resendIntervalMillis = 60 * 1000L
    private var countDownTimer: CountDownTimer? = null

    override fun createBinding(): EditFormSecondaryBinding {
        return EditFormSecondaryBinding.inflate(layoutInflater) }

    private val binding1: EditFormSecondaryBinding?
        get() = binding

    override fun initView2() {
        setLightStatusBar(true)
        // The status bar height is looked up by name and used as top padding only when the system
        // dimension exists.
        val resourceId = resources
            .getIdentifier("status_bar_height", "dimen", "android")
        var topPadding = -1
        if (resourceId > 0) {
            topPadding = resources.getDimensionPixelSize(resourceId)
        }
        binding1!!.frame.setPadding(0, topPadding, 0, 0)
        val intent = intent
        val bundle = intent.extras
        if (bundle != null) {
            mobile = bundle.getString("mobile")
            binding1!!.label2.text = mobile
        }
        verifyViewModel = ViewModelHelper.getViewModel<LoginSmsViewModel>(this, LoginSmsViewModel::class.java)
        forgetPasswordViewModel = ViewModelHelper.getViewModel<LoginViewModel>(this, LoginViewModel::class.java)

        val editText = binding1!!.input2
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        val inputMethodManager =
            editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        inputMethodManager.showSoftInput(editText, 0)

        // Example: if a code was sent to the same number 20000 ms ago, interval is 20000 and the
        // countdown resumes at 40000 ms. After 60000 ms, or for a different number, a new code is
        // requested and the full window starts.
        val now = System.currentTimeMillis()
        val lastTime = AdStore.lastRequestTime
        val interval = now - lastTime
        // A code was already sent to this number recently: resume the remaining countdown
        if (mobile == AdStore.smsMobile && interval <= resendIntervalMillis) {
            startCountDown(resendIntervalMillis - interval)
        } else {
            // A code is requested only when mobile is non-null, but the full countdown starts
            // either way.
            mobile?.let { verifyViewModel.onIndexedItem(it, 2) }
            startCountDown(resendIntervalMillis)
        }
    }

    override fun initData() {
        binding1!!.icon1.setOnClickListener(this)
        binding1!!.input2.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The code counts as valid at four or more characters.
                codeValid = s.toString().length >= 4
                updateFinishButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding1!!.input1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The password counts as valid at six or more characters, while the clear icon
                // shows for any non-empty text.
                passwordValid = s.length >= 6
                if (s.isNotEmpty()) {
                    binding1!!.icon2.visibility = View.VISIBLE
                } else {
                    binding1!!.icon2.visibility = View.GONE
                }
                updateFinishButton()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
        binding1!!.label3.setOnClickListener(this)
        binding1!!.icon2.setOnClickListener(this)
        binding1!!.label1.setOnClickListener(this)
    }

    /**
     * This runs after every edit to either field, so the button state always reflects the current
     * pair of flags.
     */
    private fun updateFinishButton() {
        if (codeValid && passwordValid) {
            binding1!!.label1.setBackgroundResource(R.drawable.shape_button_primary)
            binding1!!.label1.setTextColor(ContextCompat.getColor(activity, R.color.color_AF1920))
            binding1!!.label1.isEnabled = true
        } else {
            binding1!!.label1.setBackgroundResource(R.drawable.shape_button_disabled)
            binding1!!.label1.setTextColor(ContextCompat.getColor(activity, R.color.color_D8DEE8))
            binding1!!.label1.isEnabled = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_resend -> {
                mobile?.let { verifyViewModel.onIndexedItem(it, 2) }
                startCountDown(resendIntervalMillis)
            }

            R.id.iv_back -> finish()
            R.id.tv_finish -> {
                if (!submitting) {
                    // The call passes the mobile number, then the password from input1, then the
                    // code from input2.
                    mobile?.let { forgetPasswordViewModel.onTriple(it, binding1!!.input1.text.toString(), binding1!!.input2.text.toString()) }
                    submitting = true
                }
            }

            R.id.iv_password_clear -> binding1!!.input1.setText("")
            else -> {
            }
        }
    }

    /**
     * On a non-200 code the server message is shown and the screen stays open for another try.
     */
    override fun onSuccess(bean: Bean<Any?>) {
        submitting = false
        if (bean.code == 200) {
            ToastUtils.showToast(
                activity,
                getString(R.string.ad)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            )
            finish()
        } else {
            ToastUtils.showError(bean.msg)
        }
    }

    override fun onSuccess2(bean: Bean<Any?>) {
        if (bean.code == 200) {
            ToastUtils.showToast(
                activity,
                getString(R.string.ae)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
            )
        }
    }

    /**
     * Clearing the flag lets the user submit again after a failed request.
     */
    override fun onError(e: Throwable) {
        submitting = false
    }

    /**
     * Only a full-length countdown records the number and current time in AdStore. A resumed
     * countdown keeps the earlier timestamp, so the window is not extended.
     */
    private fun startCountDown(millisInFuture: Long) {
        if (millisInFuture == resendIntervalMillis) {
            AdStore.smsMobile = mobile!!
            AdStore.lastRequestTime = System.currentTimeMillis()
        }
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: with 59400 ms left, integer division gives 59 and the label reads
                // "60s".
                val secondsRemaining = millisUntilFinished / 1000
                val btnText = "${secondsRemaining + 1}s"
                binding1!!.label3.text = btnText
            }

            override fun onFinish() {
                binding1!!.label3.isEnabled = true
                binding1!!.label3.text = getString(R.string.af)?.let { StringDecoder.decodeWithSalt(it, "") } ?: ""
                binding1!!.label3.setTextColor(ContextCompat.getColor(this@ForgetPasswordActivity, R.color.color_4D5159))
            }
        }
        // The resend control stays disabled and greyed until onFinish re-enables it.
        binding1!!.label3.isEnabled = false
        binding1!!.label3.setTextColor(ContextCompat.getColor(this, R.color.color_D8DEE8))
        countDownTimer?.start()
    }
}
