/*
 * Turns teenager mode off once the user enters the stored password. It loads the saved password
 * from the "teenagerPassword" preferences, focuses the code input and opens the soft keyboard. The
 * tv button is enabled only while the input holds exactly four characters. A click with matching
 * input clears the password file, stores false under "teenagerStatus" and posts ErrorEvent(124,
 * false); a mismatch shows a toast. The same event code reaches onEvent here, which finishes this
 * activity, so a successful close both updates TeenagerActivity and dismisses this screen.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.widget.VerifyCodeView
import app.ui.binding2.VerifyCodeBinding
import app.ad.ToastUtils
import app.ui.base.BaseActivity
import app.ui.event.ErrorEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dravevel.comic.R

/**
 *  关闭青少年模式
 */
class TeenagerCloseActivity : BaseActivity<VerifyCodeBinding>() {

    /**
     * Loaded once in initView2 with a non-null default, so the null check in onClick only matters
     * if a click arrives before initView2 has run.
     */
    var savedPassword: String? = null
    var passwordComplete = false

    override fun createBinding(): VerifyCodeBinding {
        val binding = VerifyCodeBinding.inflate(layoutInflater)
        return binding;
    }

    override fun initView2() {
        (binding as VerifyCodeBinding).fl.apply {//状态栏高度适配
            val resId = (activity.resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            ))
            val height = if (resId > 0) {
                activity.resources.getDimensionPixelSize(resId)
            } else {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
            setPadding(
                0, height, 0, 0
            )
        }
        setLightStatusBar(true)
        val verifyCodeView = (binding as VerifyCodeBinding).et
        verifyCodeView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            // The view is made focusable and focused before showSoftInput, because the input
            // method opens only for a focused view.
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            inputManager.showSoftInput(this, 0)
        }
        // Read once, so a password changed while this screen is open is not seen until it is
        // recreated.
        savedPassword = activity.getSharedPreferences("teenagerPassword",0).getString("teenagerPassword","")
    }

    override fun initData() {
        (binding as VerifyCodeBinding).image.setOnClickListener(this)
        (binding as VerifyCodeBinding).et.setOnTextChangeListener(object :VerifyCodeView.OnTextChangeListener{
            override fun onTextChanged(text: String) {//TextWatch function
                // Only a length of exactly 4 enables the button. For example, typing "12" gives
                // length 2, which sets the btn_teenager_close_disabled background and disables the
                // click.
                passwordComplete = text.length==4
                if(passwordComplete) {
                    (binding as VerifyCodeBinding).tv.setBackgroundResource(R.drawable.btn_theme)
                    (binding as VerifyCodeBinding).tv.isEnabled = true
                }
                else {
                    (binding as VerifyCodeBinding).tv.setBackgroundResource(R.drawable.btn_teenager_close_disabled)
                    (binding as VerifyCodeBinding).tv.isEnabled = false
                }
            }
        })
        (binding as VerifyCodeBinding).tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv -> {
                //校验密码
                if(savedPassword != null && savedPassword== (binding as VerifyCodeBinding).et.text.toString()){
                    // clear removes every key in the "teenagerPassword" file, not just the
                    // password, and apply updates memory at once while writing to disk in the
                    // background.
                    var editor = activity.getSharedPreferences("teenagerPassword",0).edit()
                    editor.clear()
                    editor.apply()
                    editor = activity.getSharedPreferences("teenagerStatus",0).edit()
                    editor.putBoolean("teenagerStatus",false)
                    editor.apply()
                    // Posting code 124 updates TeenagerActivity and also finishes this activity
                    // through onEvent. The return skips the error toast.
                    EventBus.getDefault().post(ErrorEvent(124,false))
                    return
                }
                ToastUtils.showToast("密码错误")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Any code-124 event finishes this screen, whatever its data.
        if (event.code == 124) {//青少年模式状态变化
            finish()
        }
    }
}
