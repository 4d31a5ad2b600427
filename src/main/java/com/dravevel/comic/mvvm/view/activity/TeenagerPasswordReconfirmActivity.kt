/*
 * Second step of setting a teenager-mode passcode. It shows a four-character code entry with the
 * keyboard raised and compares what is typed with the passcode passed in through the launching
 * intent's "password" extra. On a match it stores the passcode and an enabled flag in private
 * shared preferences. initView2 reads the extra and focuses the entry, initData wires the
 * listeners, and onClick does the check. After saving, it posts an ErrorEvent with code 124 on the
 * default EventBus, and onEvent finishes the screen on that code.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.ui.binding2.VerifyCodeFrameBinding
import app.ad.StringDecoder
import app.ad.ToastUtils
import app.ui.base.BaseActivity
import app.ui.event.ErrorEvent
import com.dravevel.comic.R
import com.melvitix.tools.widget.VerifyCodeView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class TeenagerPasswordReconfirmActivity : BaseActivity<VerifyCodeFrameBinding>() {
    /**
     * Stays null when the intent has no extras or no "password" extra; every confirm attempt then
     * goes to the error toast.
     */
    private var password: String? = null
    private var codeComplete = false

    override fun createBinding(): VerifyCodeFrameBinding {
        return VerifyCodeFrameBinding.inflate(layoutInflater, null, false)
    }

    override fun initView2() {
        // Pad the top bar by the system status bar height, or -1 when it can't be resolved
        val status_bar_height: Int = activity.resources.getIdentifier(
            "status_bar_height",
            "dimen",
            "android"
        )
        binding.frame.setPadding(
            0, if (status_bar_height > 0) activity.resources.getDimensionPixelSize(
                status_bar_height
            ) else -1, 0, 0
        )
        setLightStatusBar(true)
        val verifyCode: VerifyCodeView = binding.verifyCode
        // The view is made focusable before requestFocus so that it can take focus, and
        // showSoftInput opens the keyboard for the view that now holds it.
        verifyCode.isFocusable = true
        verifyCode.isFocusableInTouchMode = true
        val with: Context = verifyCode.context
        val imm = with.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        verifyCode.requestFocus()
        imm.showSoftInput(verifyCode, 0)
        val extras = intent.extras
        if (extras != null) {
            password = extras.getString("password")
        }
    }

    override fun initData() {
        binding.image.setOnClickListener(this)
        binding.verifyCode.setOnTextChangeListener(object : VerifyCodeView.OnTextChangeListener {
            override fun onTextChanged(code: String) {
                // The confirm button is enabled only at exactly 4 characters: 3 gives the plain
                // background and a disabled button, 4 gives the complete background and an enabled
                // one.
                codeComplete = code.length == 4
                if (codeComplete) {
                    binding.text.setBackgroundResource(R.drawable.ic_reconfirm_complete)
                    binding.text.isEnabled = true
                } else {
                    binding.text.setBackgroundResource(R.drawable.ic_reconfirm)
                    binding.text.isEnabled = false
                }
            }
        })
        binding.text.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id != R.id.text) {
            if (id == R.id.iv) {
                this.finish()
            }
        } else {
            // Compares string contents. Because the button is enabled only at length 4, a stored
            // passcode of any other length can never match.
            if (password != null && password == binding.verifyCode.text.toString()) {
                val passwordEditor =
                    activity.getSharedPreferences("teenagerPassword", Context.MODE_PRIVATE).edit()
                // The null check above is what makes the !! here non-null.
                passwordEditor.putString("teenagerPassword", password!!)
                passwordEditor.apply()
                val statusEditor =
                    activity.getSharedPreferences("teenagerStatus", Context.MODE_PRIVATE).edit()
                statusEditor.putBoolean("teenagerStatus", true)
                statusEditor.apply()
                // The event reaches this screen's onEvent and any other subscriber listening for
                // code 124.
                EventBus.getDefault().post(ErrorEvent(124, true))
            } else {
                // A mismatch or a missing passcode shows a toast built from the string resource
                // run through StringDecoder.
                val errorCode: String? = getString(R.string.incorrect_verification_code)
                ToastUtils.show(
                    if (errorCode != null) StringDecoder.decodeWithSalt(
                        errorCode,
                        ""
                    ) else ""
                )
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        val code = event.code
        // Only code 124 closes the screen; events with any other code are ignored.
        if (code == 124) {
            finish()
        }
    }
}
