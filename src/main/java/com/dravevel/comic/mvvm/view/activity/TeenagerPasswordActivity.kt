/*
 * Collects a new four-character teenager mode password and passes it on for confirmation; nothing
 * is stored here. It pads the top container for the status bar and focuses the code input with the
 * soft keyboard open. The tv button is enabled only at exactly four characters. Clicking it starts
 * TeenagerPasswordReconfirmActivity with the typed text in a Bundle under "password". Any
 * ErrorEvent with code 124 finishes this activity, so a mode change also closes this step.
 */
package com.dravevel.comic.mvvm.view.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.viewbinding.ViewBinding
import com.melvitix.tools.widget.VerifyCodeView
import app.ui.binding2.VerifyCodeBinding2
import app.ui.base.BaseActivity
import app.ui.event.ErrorEvent
import app.util.ActivityStack
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.dravevel.comic.R

/**
 *  青少年开启密码设置
 */
class TeenagerPasswordActivity : BaseActivity<VerifyCodeBinding2>() {
    /**
     * Holds the result of the text listener's last length check.
     */
    var passwordComplete: Boolean = false

    override fun createBinding(): VerifyCodeBinding2 {
        val binding = VerifyCodeBinding2.inflate(layoutInflater)
        return binding
    }

    override fun initView2() {
        (binding as VerifyCodeBinding2).fl.apply {//状态栏高度适配
            // Returns 0 when the system status_bar_height dimen is absent, which selects the
            // fallback branch below.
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
        val verifyCodeView = (binding as VerifyCodeBinding2).et
        verifyCodeView.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            val inputManager = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            requestFocus()
            // Works only because requestFocus ran first and the view was made focusable in touch
            // mode.
            inputManager.showSoftInput(this, 0)
        }
    }

    override fun initData() {
        (binding as VerifyCodeBinding2).imageView.setOnClickListener(this)
        (binding as VerifyCodeBinding2).et.setOnTextChangeListener(object :VerifyCodeView.OnTextChangeListener{
            override fun onTextChanged(text: String) {//TextWatch function
                // Same four-character rule as the close screen, but the disabled state uses
                // btn_disabled. For example, length 3 disables tv and length 4 enables it.
                passwordComplete = text.length==4
                if(passwordComplete) {
                    (binding as VerifyCodeBinding2).tv.setBackgroundResource(R.drawable.btn_theme)
                    (binding as VerifyCodeBinding2).tv.isEnabled = true
                }
                else {
                    (binding as VerifyCodeBinding2).tv.setBackgroundResource(R.drawable.btn_disabled)
                    (binding as VerifyCodeBinding2).tv.isEnabled = false
                }
            }
        })
        (binding as VerifyCodeBinding2).tv.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv -> {
                //跳转密码二次确认界面
                ActivityStack.startActivityWithBundle(TeenagerPasswordReconfirmActivity::class.java, Bundle().apply { putString("password", (binding as VerifyCodeBinding2).et.text.toString()) })
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ErrorEvent<Any>) {
        // Finishes on any code-124 event, regardless of its data.
        if (event.code == 124) {//青少年模式状态变化
            finish()
        }
    }
}
